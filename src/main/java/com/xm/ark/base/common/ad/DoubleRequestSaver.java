/*
 * Static slot for the dialog's doubling request; peek reads it without clearing it.
 */
package com.xm.ark.base.common.ad;

/**
 * 暂存打开通用中奖弹窗时提供的翻倍请求，弹窗创建时取出
 */
public class DoubleRequestSaver {

    private static IGeneralDialogDoubleRequest doubleRequest;

    public static IGeneralDialogDoubleRequest peek() {
        return doubleRequest;
    }
}
