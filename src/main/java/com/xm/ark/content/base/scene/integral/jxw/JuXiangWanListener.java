/*
 * Reports whether launching the JuXiangWan scene succeeded, with a message when it failed.
 */
package com.xm.ark.content.base.scene.integral.jxw;

/**
 * 聚享玩启动回调
 */
public interface JuXiangWanListener {

    void onSuccess();

    void onError(String message);
}
