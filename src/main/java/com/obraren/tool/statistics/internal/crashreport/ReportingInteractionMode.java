package com.obraren.tool.statistics.internal.crashreport;

/**
 * 崩溃报告的交互方式
 */
public enum ReportingInteractionMode {
    /**
     * 不提示，直接发送
     */
    SILENT,
    /**
     * 弹出toast后发送
     */
    TOAST,
    /**
     * 发通知，用户点开对话框确认后发送
     */
    NOTIFICATION
}
