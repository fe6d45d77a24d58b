package com.xm.ark.support.functions.WinningDialog;

/**
 * 通用获奖弹窗（样式一）：与样式二同一套数据、广告与按钮流程
 */
public class GeneralWinningDialog extends GeneralWinningDialog2 {
}
