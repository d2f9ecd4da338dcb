/*
 * Hosts a slider captcha screen that looks up a listener in the shared map under the integer extra
 * "CaptchaHashCode" and passes the view's success, failure and max-failure events to it. Success
 * and max failure remove the map entry and close the screen. Plain failures leave both the entry
 * and the screen in place so the user can retry.
 */
package com.obvadex.ads.mediation.v2.safe.captcha;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

import com.obvadex.ads.mediation.adsdk.R;
import com.obvadex.ads.mediation.v2.common.global.DnGlobalVariableParams;

public class DnSafeCaptchaActivity extends Activity {

  private DnCaptchaView mDnCaptchaView;
  private DnCaptchaListener mDnCaptchaListener;

  @Override
  public void finish() {
    super.finish();
    // Passing 0 for both animations removes the exit transition, so the screen disappears with no
    // animation.
    overridePendingTransition(0, 0);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.dn_safe_activity_captcha);

    // A missing extra yields 0; if nothing is stored under that key the listener is null, and the
    // callbacks below still close the screen but notify nobody.
    int hashCode = getIntent().getIntExtra("CaptchaHashCode", 0);
    mDnCaptchaListener = DnGlobalVariableParams.dnCaptchaListenerMap.get(hashCode);

    mDnCaptchaView = findViewById(R.id.dn_safe_verify_captCha);
    mDnCaptchaView.setCaptchaListener(new DnCaptchaView.CaptchaListener() {
      @Override
      public String onAccess(long time) {

        if (mDnCaptchaListener != null) {
          mDnCaptchaListener.onVerifySuccess();
          DnGlobalVariableParams.dnCaptchaListenerMap.remove(hashCode);
        }

        finish();

        // The returned text goes back to the captcha view as the result message for this outcome.
        return "验证通过";
      }

      @Override
      public String onFailed(int failCount) {

        if (mDnCaptchaListener != null) {
          mDnCaptchaListener.onVerifyFailed();
        }

        return "验证失败";
      }

      @Override
      public String onMaxFailed() {

        if (mDnCaptchaListener != null) {

          mDnCaptchaListener.onMaxVerifyFailed();

          DnGlobalVariableParams.dnCaptchaListenerMap.remove(hashCode);
        }

        finish();

        return "可以走了";
      }
    });
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {

    // Swallowing the back press means the user cannot dismiss the screen; only onAccess or
    // onMaxFailed close it.
    if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
      return true;
    } else {
      return super.onKeyDown(keyCode, event);
    }

  }
}
