/*
 * Runs the doubling request and reports through the given IDoubleListener.
 */
package com.xm.ark.base.common.ad;

/**
 * 通用中奖弹窗的奖励翻倍请求，由打开弹窗的一方提供
 */
public interface IGeneralDialogDoubleRequest {

    void doRequest(IDoubleListener listener);
}
