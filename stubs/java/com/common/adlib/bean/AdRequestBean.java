/*
 * Stand-in for the ad SDK's request bean (com.common.adlib), which is not served: it holds what
 * the app asks for.
 */
package com.common.adlib.bean;

public class AdRequestBean {

    private int adType;
    private String platform;
    private String appId;
    private String codeId;

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getCodeId() {
        return codeId;
    }

    public void setCodeId(String codeId) {
        this.codeId = codeId;
    }
}
