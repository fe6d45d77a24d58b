/*
 * Lets the Xiaoman page pass its title to the host and ask the host to close it.
 */
package com.xm.ark.content.base.scene.xiaoman;

/**
 * 小满页面对宿主的回调
 */
public interface XiaomanExtra {

    void onReceivedTitle(String title);

    void onFinishActivity();
}
