package com.Elmetec.Adsdk.view;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.Elmetec.Adsdk.common.AppConfig;

/**
 * The user page: JmadAdActivity's web screen without its close control. With canGoBack false the
 * back key does not leave it; with true it goes back in the page's history, then closes.
 */
public class JmadUserinfoActivity extends JmadAdActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, once the layout holding the close control exists.
        findViewById(AppConfig.resourceId(this, "jmad_close", "id")).setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        WebView webView = findViewById(AppConfig.resourceId(this, "jmad_webview", "id"));
        // The default is true; only an explicit false keeps the back key from leaving.
        if (!getIntent().getBooleanExtra("canGoBack", true)) {
            return;
        }
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
