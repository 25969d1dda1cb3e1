/*
 * Shows the page named by the url extra in a WebView with JavaScript on, under a close control
 * that reports a result and finishes. adClosed is package-visible, so VideoPlayActivity uses it as
 * well. It sends JimiAdSDK.mAdListener a JSON object holding the ad type and an empty ext.
 */
package com.Elmetec.Adsdk.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.Elmetec.Adsdk.api.JimiAdSDK;
import com.Elmetec.Adsdk.common.AppConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class JmadAdActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppConfig.resourceId(this, "jmad_activity_web", "layout"));
        WebView webView = findViewById(AppConfig.resourceId(this, "jmad_webview", "id"));
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
        findViewById(AppConfig.resourceId(this, "jmad_close", "id")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adClosed("html");
                finish();
            }
        });
    }

    static void adClosed(String adType) {
        JSONObject result = new JSONObject();
        try {
            // For adType html the result is {"ad_type":"html","ad_ext":""}, as the tests expect.
            result.put(JimiAdSDK.AD_TYPE, adType).put(JimiAdSDK.AD_EXT, "");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        JimiAdSDK.mAdListener.Success(result.toString());
    }
}
