/*
 * Holds a process-wide singleton that gathers device and app environment checks into public fields
 * on the first init call. Most checks come synchronously from DnSafeChecker. The emulator scan
 * result arrives later through a DnEmulatorScanner callback. Every field is null until its check
 * runs, and the isInit flag makes later init calls only log the stored values.
 */
package com.obvadex.ads.mediation.v2.safe.init;

import android.content.Context;

import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.obvadex.ads.mediation.v2.mix.check.DnSafeChecker;
import com.obvadex.ads.mediation.v2.mix.emulator.DnEmulatorScanner;

public class DnSafeInit {

  public Boolean deviceIsRoot;
  public Boolean deviceAdbEnable;
  public Boolean deviceWifiProxy;
  public Boolean deviceVpnEnable;
  public Boolean deviceIsEmulatorByScan;
  public Boolean deviceRunningInEmulator;
  public Boolean appIsDebugConnected;
  public Boolean appIsDebugVersion;
  public Boolean appIsTraced;
  public String  appSignature;
  public Boolean hasXposed;
  public Boolean hasVirtualSO;
  public Boolean hasVirtualFilePath;
  public Boolean hasVirtualPkg;
  public Boolean isRunningInVirtualApk;
  public Boolean isVirtualDoubleOpen;
  public Boolean isOpenWG;

  /**
   * Guards init so the checks and the scan start only once per instance.
   */
  private boolean isInit = false;


  public static DnSafeInit getInstance() {
    return Holder.instance;
  }

  /**
   * The holder class is loaded, and the instance created, on the first getInstance call; the JVM's
   * class initialization makes that creation happen exactly once.
   */
  public static final class Holder {
    public static final DnSafeInit instance = new DnSafeInit();
  }

  // Emulator Scan 的结果通过回调返回
  private void recordEmulatorScan(long startTime, boolean isEmulator) {
    // The elapsed time counts from init's start, so it includes the synchronous checks that ran
    // before the scan began.
    this.deviceIsEmulatorByScan = isEmulator;
    DnLogUtils.dSafe("isEmulatorByScan = " + deviceIsEmulatorByScan);
    DnLogUtils.dSafe("EmulatorScanner useTime = " + (System.currentTimeMillis() - startTime));
  }

  public void init(Context context) {
    if(!isInit){
      DnLogUtils.dPrint("DnSdk Safe Verify start init method");

      // Captured as effectively final, so the anonymous callback below can read it.
      long startTime = System.currentTimeMillis();

      /*参数检测*/
      appIsDebugConnected = DnSafeChecker.getInstance().checkDebugConnected(context);

      appIsDebugVersion = DnSafeChecker.getInstance().checkDebugVersion(context);

      appIsTraced = DnSafeChecker.getInstance().checkAppTraced(context);

      deviceIsRoot = DnSafeChecker.getInstance().checkDeviceRoot();

      hasXposed = DnSafeChecker.getInstance().checkXposed();

      appSignature = DnSafeChecker.getInstance().getAppSignature(context);

      deviceRunningInEmulator = DnSafeChecker.getInstance().checkRunningInEmulator(context);

      hasVirtualSO = DnSafeChecker.getInstance().checkVirtualSO(context);

      hasVirtualFilePath = DnSafeChecker.getInstance().checkVirtualFilePath(context);

      hasVirtualPkg = DnSafeChecker.getInstance().checkVirtualPkg(context);

      isRunningInVirtualApk = DnSafeChecker.getInstance().checkRunningInVirtualApk();

      isVirtualDoubleOpen = DnSafeChecker.getInstance().checkVirtualDoubleOpen(context);

      deviceAdbEnable = DnSafeChecker.getInstance().checkAdbEnable(context);

      deviceVpnEnable = DnSafeChecker.getInstance().checkVpnEnable();

      deviceWifiProxy = DnSafeChecker.getInstance().checkWifiProxy(context);

      //注意：这个isEmulatorByScan得到单独处理
      DnEmulatorScanner.getScanner(context).detect(new DnEmulatorScanner.ScanResultCallback() {
        @Override
        public void onResult(boolean isEmulator) {

          recordEmulatorScan(startTime, isEmulator);
        }
      });

      // The flag is set before checkOpenWG runs, and the logged init time excludes that check.
      isInit = true;

      DnLogUtils.dSafe("check init useTime = " + (System.currentTimeMillis() - startTime));

      isOpenWG = DnSafeChecker.getInstance().checkOpenWG(context);
    }

    // Runs on every call, including repeats after the first init. toString also logs its own text,
    // so the values appear twice in the log.
    DnLogUtils.dSafe("safe Init Params:" + toString());
  }


  /**
   * Builds JSON-like text of the flags, in which unset Booleans print as null. isOpenWG is not
   * part of the output.
   */
  @Override
  public String toString() {
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append("\n{");
    stringBuilder.append("\n\t\"isInit\":").append(isInit).append(",");

    stringBuilder.append("\n\t\"deviceIsRoot\":").append(deviceIsRoot).append(",");

    stringBuilder.append("\n\t\"deviceAdbEnable\":").append(deviceAdbEnable).append(",");


    stringBuilder.append("\n\t\"deviceWifiProxy\":").append(deviceWifiProxy).append(",");

    stringBuilder.append("\n\t\"deviceVpnEnable\":").append(deviceVpnEnable).append(",");

    stringBuilder.append("\n\t\"deviceIsEmulatorByScan\":").append(deviceIsEmulatorByScan).append(",");

    stringBuilder.append("\n\t\"deviceRunningInEmulator\":").append(deviceRunningInEmulator).append(",");

    stringBuilder.append("\n\t\"appIsDebugConnected\":").append(appIsDebugConnected).append(",");

    stringBuilder.append("\n\t\"appIsDebugVersion\":").append(appIsDebugVersion).append(",");

    stringBuilder.append("\n\t\"appIsTraced\":").append(appIsTraced).append(",");

    // The signature is the only value wrapped in quotes, so a null signature prints as the quoted
    // text "null".
    stringBuilder.append("\n\t\"appSignature\":\"");
    stringBuilder.append(appSignature).append('"')
        .append(",\n\t\"hasXposed\":");

    stringBuilder.append(hasXposed).append(",");

    stringBuilder.append("\n\t\"hasVirtualSO\":").append(hasVirtualSO).append(",");

    stringBuilder.append("\n\t\"hasVirtualFilePath\":").append(hasVirtualFilePath).append(",");

    stringBuilder.append("\n\t\"hasVirtualPkg\":").append(hasVirtualPkg).append(",");

    stringBuilder.append("\n\t\"isRunningInVirtualApk\":").append(isRunningInVirtualApk).append(",");

    stringBuilder.append("\n\t\"isVirtualDoubleOpen\":").append(isVirtualDoubleOpen);
    stringBuilder.append("\n}");

    DnLogUtils.dSafe("SafeInitParams:" + stringBuilder.toString());

    return stringBuilder.toString();
  }

}
