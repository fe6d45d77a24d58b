package com.xm.ark.debugtools.model;

/**
 * 调试功能项的设置
 */
public interface IDebugModelItemSetting {

    /**
     * 当前设置项名称
     *
     * @return 设置项名称
     */
    String showTitle();
}
