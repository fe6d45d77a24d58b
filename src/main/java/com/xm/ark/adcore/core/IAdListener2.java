/*
 * Adds an onAdShowFailed overload that carries an ErrorInfo describing the failure.
 */
package com.xm.ark.adcore.core;

import com.xm.ark.adcore.core.bean.ErrorInfo;

/**
 * 带展示失败原因的广告事件监听器
 */
public interface IAdListener2 extends IAdListener {

    void onAdShowFailed(ErrorInfo errorInfo);
}
