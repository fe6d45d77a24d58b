/*
 * A plain holder of public fields; isNature() returns isNatureChannel unchanged, giving the same
 * field a boolean-getter name.
 */
package com.xm.ark.deviceActivate;

/**
 * 预判自然量的结果：渠道、是否自然量与归因信息；code 为请求结果（200 成功）
 */
public class PrejudgeNatureBean {

    public int code;
    public String activityChannel;
    public boolean isNatureChannel;
    public int attributionType;
    public boolean isAttributionSuccess;

    public boolean isNature() {
        return isNatureChannel;
    }
}
