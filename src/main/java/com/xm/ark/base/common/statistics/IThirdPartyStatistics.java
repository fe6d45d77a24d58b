/*
 * Host hook receiving a statistics event name with its JSON parameters and a Context.
 */
package com.xm.ark.base.common.statistics;

import android.content.Context;

import org.json.JSONObject;

/**
 * 接入方的第三方统计：SDK 的统计事件同时交给它上报
 */
public interface IThirdPartyStatistics {

    void execUpload(Context context, String event, JSONObject params);
}
