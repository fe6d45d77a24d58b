/*
 * Holds the details of one loaded ad; most fields can only be set, and only sourceId and ecpm can
 * also be read back through getters.
 */
package com.xm.ark.adcore.ad.data;

import com.xm.ark.adcore.global.AdSourceType;

/**
 * 已加载广告的信息：广告源、广告位类型、ecpm、策略ID、会话ID、代码位ID
 */
public class AdInfo {

    private String sourceId;
    private int adPositionType;
    /**
     * A plain double with no range check; it stays 0.0 until setEcpm is called.
     */
    private double ecpm;
    private String stgId;
    private String sessionId;
    private String adCodeId;
    /**
     * adSourceType and adAppPackageName stay null if their setters are never called.
     */
    private AdSourceType adSourceType;
    private String adAppPackageName;

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public void setAdPositionType(int adPositionType) {
        this.adPositionType = adPositionType;
    }

    public double getEcpm() {
        return ecpm;
    }

    public void setEcpm(double ecpm) {
        this.ecpm = ecpm;
    }

    public void setStgId(String stgId) {
        this.stgId = stgId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setAdCodeId(String adCodeId) {
        this.adCodeId = adCodeId;
    }

    public void setAdSourceType(AdSourceType adSourceType) {
        this.adSourceType = adSourceType;
    }

    public void setAdAppPackageName(String adAppPackageName) {
        this.adAppPackageName = adAppPackageName;
    }
}
