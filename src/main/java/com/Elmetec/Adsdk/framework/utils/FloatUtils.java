/*
 * Adds a button, labelled with the jmad_float string, over the activity's content at the start
 * edge and centred vertically. A click opens JmadUserinfoActivity on the URL saved under
 * PREFERENCE_FLOAT_URL, with back navigation allowed.
 */
package com.Elmetec.Adsdk.framework.utils;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.Elmetec.Adsdk.common.AppConfig;
import com.Elmetec.Adsdk.view.JmadUserinfoActivity;

public class FloatUtils {
    public static void showFloat(final Activity activity) {
        Button button = new Button(activity);
        button.setText(AppConfig.getString(activity, "jmad_float"));
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, JmadUserinfoActivity.class);
                // The URL is read when the button is clicked, not when it is made, so a URL saved
                // later is still used; a key never saved gives an empty string.
                intent.putExtra("url", new Preference(activity).getPreferenceData(AppConfig.PREFERENCE_FILE_NAME, AppConfig.PREFERENCE_FLOAT_URL));
                intent.putExtra("canGoBack", true);
                activity.startActivity(intent);
            }
        });
        // addContentView stacks the button over the existing content rather than replacing it.
        activity.addContentView(button, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.START | Gravity.CENTER_VERTICAL));
    }
}
