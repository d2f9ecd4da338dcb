package com.obvadex.ads.mediation.v2.mix.check;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.os.Debug;
import android.os.Process;
import android.provider.Settings;
import android.text.TextUtils;

import com.obvadex.ads.mediation.v2.common.utils.DeviceInfoUtils;
import com.obvadex.ads.mediation.v2.common.utils.DnReflectUtils;
import com.obvadex.ads.mediation.v2.common.utils.HashHelper;

import java.io.BufferedReader;
import java.io.FileReader;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * Environment checks reported with ad requests (DnSafeInit): debugging, root, hooking frameworks,
 * emulators, app cloners, ADB, VPN and proxies. Each check answers from what the system shows
 * this process; a check that cannot tell answers false.
 */
public class DnSafeChecker {

    private static final class Holder {
        private static final DnSafeChecker INSTANCE = new DnSafeChecker();
    }

    public static DnSafeChecker getInstance() {
        return Holder.INSTANCE;
    }

    public Boolean checkDebugConnected(Context context) {
        return Debug.isDebuggerConnected() || Debug.waitingForDebugger();
    }

    public Boolean checkDebugVersion(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * Whether a tracer (debugger, ptrace hook) is attached, per /proc/self/status.
     */
    public Boolean checkAppTraced(Context context) {
        String tracer = procLineValue("/proc/self/status", "TracerPid:");
        return tracer != null && !"0".equals(tracer);
    }

    public Boolean checkDeviceRoot() {
        return DeviceInfoUtils.isRooted();
    }

    public Boolean checkXposed() {
        return DnReflectUtils.classIsExist("de.robv.android.xposed.XposedBridge");
    }

    /**
     * MD5 of the app's first signing certificate, "" when unreadable.
     */
    public String getAppSignature(Context context) {
        try {
            Signature[] signatures = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            return signatures == null || signatures.length == 0 ? "" : HashHelper.hash(signatures[0].toByteArray());
        } catch (Exception e) {
            return "";
        }
    }

    public Boolean checkRunningInEmulator(Context context) {
        return Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.contains("emulator")
                || Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for")
                || Build.HARDWARE.contains("goldfish") || Build.HARDWARE.contains("ranchu");
    }

    /**
     * Whether a native library of another app's data directory is loaded into this process, as
     * app cloners do.
     */
    public Boolean checkVirtualSO(Context context) {
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/self/maps"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.endsWith(".so") && (line.contains("/data/data/") || line.contains("/data/user/"))
                        && !line.contains(context.getPackageName())) {
                    return true;
                }
            }
        } catch (Exception ignored) {
        }
        return false;
    }

    /**
     * Whether the app's data directory is not its own one under /data, as inside an app cloner.
     */
    public Boolean checkVirtualFilePath(Context context) {
        String dir = context.getApplicationInfo().dataDir;
        return dir != null && !dir.endsWith("/" + context.getPackageName());
    }

    /**
     * Whether the process runs under another package's name.
     */
    public Boolean checkVirtualPkg(Context context) {
        String cmdline = procCmdline();
        return !TextUtils.isEmpty(cmdline) && !cmdline.startsWith(context.getPackageName());
    }

    /**
     * Whether the process name is not a package name at all.
     */
    public Boolean checkRunningInVirtualApk() {
        String cmdline = procCmdline();
        return !TextUtils.isEmpty(cmdline) && !cmdline.contains(".");
    }

    /**
     * Whether the app runs in a second user (dual-app / work profile copies).
     */
    public Boolean checkVirtualDoubleOpen(Context context) {
        return Process.myUid() / 100000 != 0;
    }

    public Boolean checkAdbEnable(Context context) {
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.ADB_ENABLED, 0) == 1;
    }

    public Boolean checkVpnEnable() {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (nif.isUp() && (nif.getName().startsWith("tun") || nif.getName().startsWith("ppp"))) {
                    return true;
                }
            }
        } catch (Exception ignored) {
        }
        return false;
    }

    public Boolean checkWifiProxy(Context context) {
        return !TextUtils.isEmpty(System.getProperty("http.proxyHost"));
    }

    /**
     * Whether a hooking tool is present: Xposed or Frida in this process.
     */
    public Boolean checkOpenWG(Context context) {
        if (checkXposed()) {
            return true;
        }
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/self/maps"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.contains("frida")) {
                    return true;
                }
            }
        } catch (Exception ignored) {
        }
        return false;
    }

    private static String procLineValue(String path, String key) {
        try (BufferedReader reader = new BufferedReader(new FileReader(path))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.startsWith(key)) {
                    return line.substring(key.length()).trim();
                }
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    private static String procCmdline() {
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/self/cmdline"))) {
            String line = reader.readLine();
            return line == null ? "" : line.trim().replace("\u0000", "");
        } catch (Exception e) {
            return "";
        }
    }
}
