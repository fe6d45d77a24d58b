/*
 * Combines the full IAdListener2 callbacks with access to the wrapped listener through
 * getSourceListener.
 */
package com.xm.ark.adcore.core;

/**
 * 包装接入方监听器的代理，可取回被包装的原监听器
 */
public interface IAdListenerProxy extends IAdListener2 {

    IAdListener getSourceListener();
}
