/*
 * Form-encodes and signs parameter maps and posts them over HttpURLConnection off the main thread;
 * getEncryStr builds the body that doHttpRequest sends. Results come back through StringCallback
 * on the main looper, so callers may touch views from them. Each call starts its own thread, and
 * nothing here pools or cancels those threads.
 */
package com.Elmetec.Adsdk.framework.utils;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Scanner;
import java.util.TreeMap;

public class HttpUtils {
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public interface StringCallback {
        void onSuccess(String result);

        void onFailure(int code, Exception e);
    }

    // k=v pairs in key order, URL-encoded, joined by &, then sign: MD5 of that string and the key
    public static String getEncryStr(String key, TreeMap<String, String> params) {
        // Example: for {a=1, b=x y} with key k, the pairs are a=1&b=x%20y and the body ends with
        // &sign= plus the MD5 of a=1&b=x%20yk. An empty map gives only &sign= plus the MD5 of the
        // key.
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(Uri.encode(entry.getKey())).append('=').append(Uri.encode(entry.getValue()));
        }
        // The key is appended to the encoded pairs with no separator before hashing, and only the
        // hash is sent, never the key.
        return sb + "&sign=" + MD5Utils.md5(sb + key);
    }

    // sends params as the form body on a background thread; the callback runs on the main thread
    public static void doHttpRequest(final String method, final String url, final String params, final StringCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // code stays 0 when the failure happens before a status is read, for example on a
                // connect timeout.
                int code = 0;
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                    conn.setRequestMethod(method);
                    conn.setConnectTimeout(10000);
                    conn.setReadTimeout(10000);
                    conn.setDoOutput(true);
                    conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    try (OutputStream out = conn.getOutputStream()) {
                        out.write(params.getBytes(StandardCharsets.UTF_8));
                    }
                    // getInputStream throws for status 400 and above, so such replies go to
                    // onFailure carrying their status code.
                    code = conn.getResponseCode();
                    // The \A delimiter makes the Scanner return the whole body as one token; an
                    // empty body makes next() throw NoSuchElementException, which is reported
                    // through onFailure with the status code.
                    final String result = new Scanner(conn.getInputStream(), "UTF-8").useDelimiter("\\A").next();
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(result);
                        }
                    });
                } catch (final Exception e) {
                    // code is reassigned above, so it is copied into a final local that the posted
                    // Runnable can capture.
                    final int failedCode = code;
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFailure(failedCode, e);
                        }
                    });
                }
            }
        }).start();
    }
}
