package com.bytedance.applog;

/** Stand-in for the analytics SDK's start-up settings. */
public class InitConfig {
    public InitConfig(String appId, String channel) {
    }

    public void setUriConfig(int config) {
    }

    public void setEnablePlay(boolean enable) {
    }
}
