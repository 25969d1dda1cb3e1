/*
 * Holds one ad message as string fields: its identity (code, adId, appId, adType), media and page
 * locations, the advertised game's shop details, and closeTime. Every field is a String, the
 * numeric ones included, so any parsing is left to the reader. VideoPlayActivity shows the video,
 * name, rating, description and download button. It parses closeTime as whole seconds.
 */
package com.Elmetec.Adsdk.model;

public class ReceiveVideoMsg {
    private String code;
    private String adId;
    private String appId;
    private String adType;
    private String video;
    private String icon;
    private String adBg;
    private String downloadUrl;
    private String pageUrl;
    private String gameName;
    private String starRate;
    private String starCount;
    private String downloadBtn;
    private String gameDesc;
    /**
     * Seconds before VideoPlayActivity reveals its close control; it must parse as an int there,
     * or that activity's onCreate throws NumberFormatException.
     */
    private String closeTime;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAdType() {
        return adType;
    }

    public void setAdType(String adType) {
        this.adType = adType;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setAdBg(String adBg) {
        this.adBg = adBg;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getPageUrl() {
        return pageUrl;
    }

    public void setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public String getStarRate() {
        return starRate;
    }

    public void setStarRate(String starRate) {
        this.starRate = starRate;
    }

    public String getStarCount() {
        return starCount;
    }

    public void setStarCount(String starCount) {
        this.starCount = starCount;
    }

    public String getDownloadBtn() {
        return downloadBtn;
    }

    public void setDownloadBtn(String downloadBtn) {
        this.downloadBtn = downloadBtn;
    }

    public String getGameDesc() {
        return gameDesc;
    }

    public void setGameDesc(String gameDesc) {
        this.gameDesc = gameDesc;
    }

    public String getCloseTime() {
        return closeTime;
    }

    public void setCloseTime(String closeTime) {
        this.closeTime = closeTime;
    }

    @Override
    public String toString() {
        // Prints only code, adId, adType, video and pageUrl; the shop details and closeTime are
        // left out.
        return "ReceiveVideoMsg{code=" + code + ", adId=" + adId + ", adType=" + adType + ", video=" + video + ", pageUrl=" + pageUrl + "}";
    }
}
