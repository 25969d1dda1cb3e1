/*
 * Result callbacks for one ad request: Success with a result string, or fail with a message.
 */
package com.Elmetec.Adsdk.callback;

public interface AdListener {
    void Success(String result);

    void fail(String msg);
}
