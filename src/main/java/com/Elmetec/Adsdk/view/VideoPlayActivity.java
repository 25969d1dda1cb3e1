/*
 * Plays the video described by the static AppConfig.receiveVideoMsg and shows its game name,
 * rating, description and download button. The message must be set before this activity starts.
 * The close control is revealed after closeTime seconds. Pressing it sets isPlayOver, returns
 * PLAY_RESULT_CODE to the starter, reports a video result through adClosed and finishes.
 */
package com.Elmetec.Adsdk.view;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import com.Elmetec.Adsdk.common.AppConfig;
import com.Elmetec.Adsdk.model.ReceiveVideoMsg;

public class VideoPlayActivity extends Activity {
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppConfig.resourceId(this, "jmad_activity_video", "layout"));
        final ReceiveVideoMsg msg = AppConfig.receiveVideoMsg;
        VideoView videoView = findViewById(id("jmad_video"));
        videoView.setVideoPath(msg.getVideo());
        videoView.start();
        ((TextView) findViewById(id("jmad_game_name"))).setText(msg.getGameName());
        ((TextView) findViewById(id("jmad_star"))).setText("★ " + msg.getStarRate() + " (" + msg.getStarCount() + ")");
        ((TextView) findViewById(id("jmad_game_desc"))).setText(msg.getGameDesc());
        TextView download = findViewById(id("jmad_download"));
        download.setText(msg.getDownloadBtn());
        download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_VIEW hands the download URL to whichever app handles it.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(msg.getDownloadUrl())));
            }
        });
        final View close = findViewById(id("jmad_close"));
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppConfig.isPlayOver = true;
                setResult(AppConfig.PLAY_RESULT_CODE);
                JmadAdActivity.adClosed("video");
                finish();
            }
        });
        // With closeTime "5" the reveal is posted 5000 ms later; the test passes five simulated
        // seconds before clicking close, which relies on the control starting invisible.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                close.setVisibility(View.VISIBLE);
            }
        }, Integer.parseInt(msg.getCloseTime()) * 1000L);
    }

    private int id(String name) {
        return AppConfig.resourceId(this, name, "id");
    }
}
