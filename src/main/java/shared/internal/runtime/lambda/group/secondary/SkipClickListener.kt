package shared.internal.runtime.lambda.group.secondary

import android.view.View
import com.obvadex.ads.mediation.v2.basesdk.baseview.DnBaseSplashView

/**
 * Click listener of the base splash ad: [kind] selects the handler, [target] is the view it
 * works on. Kind 3 is the skip button.
 */
class SkipClickListener(@JvmField val target: Any?, @JvmField val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            3 -> DnBaseSplashView.callDismissOnSkip(target as DnBaseSplashView, v)
        }
    }
}
