/*
 * Extends the nature-prejudge result with status, winningIdea, a customizeCodeList and a nested
 * SecondaryAttributionBean.
 */
package com.xm.ark.deviceActivate;

import java.util.List;

/**
 * 设备激活（归因）接口的结果
 */
public class DeviceActivateBean extends PrejudgeNatureBean {

    public boolean status;
    public String winningIdea;
    public List<String> customizeCodeList;
    public SecondaryAttributionBean secondaryAttribution;
}
