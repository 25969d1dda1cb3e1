/*
 * A started service whose only work is arming a static main-thread Runnable. The schedule lives in
 * static fields, so the static onPause, onResume and closeSchedule act on it without a service
 * instance. The scheduled flag gates onResume, so a resume before onStartCommand or after
 * closeSchedule posts nothing. Each report re-posts itself after sending, which gives one request
 * per ONLINE_TIME seconds.
 */
package com.Elmetec.Adsdk.common;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import com.Elmetec.Adsdk.framework.utils.HttpUtils;

import java.util.TreeMap;

/**
 * Reports the player's online time to ONLINE_TIME_URL every ONLINE_TIME seconds while the game is in
 * front: the game's onPause pauses the schedule, onResume resumes it, onDestroy closes it.
 */
public class PushService extends Service {
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static boolean scheduled;

    private static final Runnable report = new Runnable() {
        @Override
        public void run() {
            TreeMap<String, String> params = new TreeMap<String, String>();
            // The token and the app key are read each time the report runs, not when it is
            // scheduled.
            params.put("tk", AppConfig.token);
            params.put("online_time", AppConfig.ONLINE_TIME + "");
            HttpUtils.doHttpRequest("POST", WebApi.ONLINE_TIME_URL, HttpUtils.getEncryStr(AppConfig.appKey, params), new HttpUtils.StringCallback() {
                @Override
                public void onSuccess(String result) {
                    Log.i("adsdk", "online time: " + result);
                }

                @Override
                public void onFailure(int code, Exception e) {
                }
            });
            // Re-posting before the HTTP reply arrives keeps the period fixed whatever the network
            // delay; if ONLINE_TIME were 60, the next run would come 60000 ms later.
            handler.postDelayed(this, AppConfig.ONLINE_TIME * 1000L);
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        scheduled = true;
        onResume();
        // START_STICKY asks the system to recreate the service if its process is killed.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public static void onResume() {
        if (scheduled) {
            // Removing the pending report first keeps at most one in the queue, so repeated
            // resumes do not stack reports; the countdown restarts from the full period.
            handler.removeCallbacks(report);
            handler.postDelayed(report, AppConfig.ONLINE_TIME * 1000L);
        }
    }

    public static void onPause() {
        // Pausing cancels the pending report but leaves scheduled set, so the next onResume starts
        // a fresh full period.
        handler.removeCallbacks(report);
    }

    public static void closeSchedule() {
        scheduled = false;
        handler.removeCallbacks(report);
    }
}
