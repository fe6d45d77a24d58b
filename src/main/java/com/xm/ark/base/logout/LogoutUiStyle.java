/*
 * Two styles for the account deletion page, Default or InfoClear.
 */
package com.xm.ark.base.logout;

/**
 * 注销账号页面的样式：默认，或仅清除信息（无登录模块时）
 */
public enum LogoutUiStyle {
    Default,
    InfoClear
}
