/*
 * Decides, on the caller's thread, whether the device looks like an emulator and reports the
 * answer once through the callback before detect returns. It first checks whether any file in a
 * fixed list of device and system paths exists. Only if none does, it asks the sensor service for
 * a default light sensor, and a missing sensor service counts as an emulator too.
 */
package com.obvadex.ads.mediation.v2.mix.emulator;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import java.io.File;

/**
 * Emulator detection from the device's files and sensors: emulator device files, or no light
 * sensor at all.
 */
public class DnEmulatorScanner {

    public interface ScanResultCallback {
        void onResult(boolean isEmulator);
    }

    private static final String[] EMULATOR_FILES = {
            "/dev/socket/qemud", "/dev/qemu_pipe", "/system/lib/libc_malloc_debug_qemu.so",
            "/sys/qemu_trace", "/system/bin/qemu-props", "/dev/socket/genyd", "/dev/socket/baseband_genyd"
    };

    private final Context context;

    private DnEmulatorScanner(Context context) {
        this.context = context;
    }

    public static DnEmulatorScanner getScanner(Context context) {
        return new DnEmulatorScanner(context);
    }

    public void detect(ScanResultCallback callback) {
        boolean emulator = false;
        // The loop stops at the first path that exists, because one file is enough to answer true.
        for (String path : EMULATOR_FILES) {
            if (new File(path).exists()) {
                emulator = true;
                break;
            }
        }
        if (!emulator) {
            SensorManager sm = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
            emulator = sm == null || sm.getDefaultSensor(Sensor.TYPE_LIGHT) == null;
        }
        callback.onResult(emulator);
    }
}
