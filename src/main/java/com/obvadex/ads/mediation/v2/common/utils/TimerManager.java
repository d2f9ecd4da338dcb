/*
 * Polls every 30 seconds, after a first 30-second delay, until it can sync the SUUID with the SD
 * card, then stops itself. Each run reads the SD card copy: if it is empty, it writes the
 * SharedPreferences SUUID to the card; otherwise it adopts the card copy. Either way the result is
 * stored in DnGlobalVariableParams.sdCardSuuid. A single instance holds the timer, and cancel ends
 * the polling.
 */
package com.obvadex.ads.mediation.v2.common.utils;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.obvadex.ads.mediation.v2.common.global.DnGlobalVariableParams;
import com.obvadex.ads.mediation.v2.suuid.api.DnSuuid;

import java.util.Timer;
import java.util.TimerTask;

public class TimerManager {

    private TimerTask timerTask;
    private Timer timer;

    public static class Holder {
        private static final TimerManager instance = new TimerManager();

        public static TimerManager getInstance() {
            return instance;
        }
    }

    private TimerManager() {
    }

    public static TimerManager getInstance() {
        return Holder.getInstance();
    }

    /**
     * Called from inside the task itself to stop further runs. With no timer running, it does
     * nothing.
     */
    public void cancel(){

        if (timer!=null){
            timer.cancel();
            timer=null;
        }

        if (timerTask!=null){
            timerTask=null;
        }

    }

    public void start(final Context context){
        try{

            timer = new Timer();

            timerTask = new TimerTask() {
                @Override
                public void run() {

                    // Kept when reading the app's target version fails, so such a failure falls
                    // through to the sync below.
                    int targetSdkVersion = 26;

                    try {
                        targetSdkVersion = context.getApplicationInfo().targetSdkVersion;
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }

                    int sdkInt = android.os.Build.VERSION.SDK_INT;

                    // Targeting and running on API 30+ needs no SD card SUUID sync
                    if (targetSdkVersion >= Build.VERSION_CODES.R && sdkInt >= Build.VERSION_CODES.R) {
                        cancel();
                        return;
                    }

                    try {

                        // Without permission or an available SD card, the timer is left running
                        // and the check repeats on the next tick.
                        if (PermissionUtils.checkPermission(context) && PermissionUtils.isSdCardAvailable()) {

                            String cachedSuuidValue = DnSuuid.getInstance().obtainSdCardSUUID(context);

                            if (TextUtils.isEmpty(cachedSuuidValue)) {

                                String spSuuidValues = DnSuuid.getInstance().getSuuid(context);
                                DnLogUtils.d("DnSdk TimerManager obtain spSuuidValues:" + spSuuidValues);

                                DnGlobalVariableParams.getInstance().sdCardSuuid=spSuuidValues;

                                DnSuuid.getInstance().writeSdCardToSUUID(spSuuidValues);

                            } else {
                                DnLogUtils.d("DnSdk TimerManager obtain SdCardSuuid:" + cachedSuuidValue);
                                DnGlobalVariableParams.getInstance().sdCardSuuid=cachedSuuidValue;
                            }
                            cancel();
                        }
                    }catch (Throwable ignored) {
                        // Any error ends polling instead of retrying.
                        cancel();
                    }
                }
            };

            // Delay and period are in milliseconds: the first run comes after 30 s, then every 30
            // s.
            timer.schedule(timerTask, 30 * 1000,30 * 1000);

        }catch (Throwable e){

            cancel();

        }

    }

}
