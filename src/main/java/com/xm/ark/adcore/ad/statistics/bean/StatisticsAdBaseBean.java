/*
 * Common statistics fields for an ad event, each with a plain getter and setter. Nothing is
 * validated or derived, so every String may be null and adPositionType stays 0 until it is set.
 */
package com.xm.ark.adcore.ad.statistics.bean;

/**
 * 广告统计的公共字段：广告位、产品广告位、虚拟广告位、广告位类型、会话与加载模式
 */
public class StatisticsAdBaseBean {

    /**
     * adPosId, positionId and adPosDbId are independent identifiers; setting one never updates the
     * others.
     */
    private String adPosId;
    private String positionId;
    private String adPosDbId;
    /**
     * The virtual position id and name are kept apart from the real ones; nothing here links them.
     */
    private String vAdPosId;
    private String vAdPosName;
    private String adPosName;
    private int adPositionType;
    /**
     * Set separately from adPositionType, so nothing keeps the number and its name consistent.
     */
    private String adPositionTypeName;
    private String sessionId;
    /**
     * sessionId and reqSessionId are separate values with no link enforced here.
     */
    private String reqSessionId;
    /**
     * A free-form String; no set of allowed modes is checked.
     */
    private String loadMode;

    public String getAdPosId() {
        return adPosId;
    }

    public void setAdPosId(String adPosId) {
        this.adPosId = adPosId;
    }

    public String getPositionId() {
        return positionId;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public String getAdPosDbId() {
        return adPosDbId;
    }

    public void setAdPosDbId(String adPosDbId) {
        this.adPosDbId = adPosDbId;
    }

    public String getvAdPosId() {
        return vAdPosId;
    }

    public void setvAdPosId(String vAdPosId) {
        this.vAdPosId = vAdPosId;
    }

    public String getvAdPosName() {
        return vAdPosName;
    }

    public void setvAdPosName(String vAdPosName) {
        this.vAdPosName = vAdPosName;
    }

    public String getAdPosName() {
        return adPosName;
    }

    public void setAdPosName(String adPosName) {
        this.adPosName = adPosName;
    }

    public int getAdPositionType() {
        return adPositionType;
    }

    public void setAdPositionType(int adPositionType) {
        this.adPositionType = adPositionType;
    }

    public String getAdPositionTypeName() {
        return adPositionTypeName;
    }

    public void setAdPositionTypeName(String adPositionTypeName) {
        this.adPositionTypeName = adPositionTypeName;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getReqSessionId() {
        return reqSessionId;
    }

    public void setReqSessionId(String reqSessionId) {
        this.reqSessionId = reqSessionId;
    }

    public String getLoadMode() {
        return loadMode;
    }

    public void setLoadMode(String loadMode) {
        this.loadMode = loadMode;
    }
}
