/*
 * Holds a single public long, reCallTime, and is nested in DeviceActivateBean.
 */
package com.xm.ark.deviceActivate;

/**
 * 二次归因信息
 */
public class SecondaryAttributionBean {

    public long reCallTime;
}
