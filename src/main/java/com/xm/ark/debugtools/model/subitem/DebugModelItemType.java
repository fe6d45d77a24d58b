/*
 * Lists the debug row kinds; reordering the constants changes each one's ordinal.
 */
package com.xm.ark.debugtools.model.subitem;

/**
 * 调试功能项的类型（二级页面按序号区分）
 */
public enum DebugModelItemType {
    COPY,
    EDIT,
    SWITCH,
    CHANGE,
    BUTTON
}
