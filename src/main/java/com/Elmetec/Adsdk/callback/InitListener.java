/*
 * Callbacks for SDK initialisation: Success with the game's configuration string, or fail with a
 * reason.
 */
package com.Elmetec.Adsdk.callback;

public interface InitListener {
    void Success(String result);

    void fail(String msg);
}
