/*
 * Receives visibility values for the error and loading views.
 */
package com.xm.ark.content.base;

/**
 * 页面加载状态（加载中/错误）
 */
public interface IPluginViewState {

    void changeError(int visibility);

    void changeLoading(int visibility);
}
