/*
 * A plain holder for the host, app id, app key and version read from the asset properties file; a
 * key missing there leaves its field null.
 */
package com.Elmetec.Adsdk.common;

public class ADSdkParams {
    public String host;
    public String appid;
    public String appkey;
    public String version;
}
