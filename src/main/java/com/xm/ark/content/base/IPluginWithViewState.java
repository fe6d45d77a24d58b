/*
 * Plugin that accepts an IPluginViewState to report its loading state.
 */
package com.xm.ark.content.base;

/**
 * 由外部提供加载状态的插件
 */
public interface IPluginWithViewState {

    void setLoading(IPluginViewState loadingState);
}
