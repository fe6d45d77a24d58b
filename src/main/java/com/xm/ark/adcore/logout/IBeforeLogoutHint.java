/*
 * Single-method hook with no arguments or result; what run does is left entirely to the host
 * implementation.
 */
package com.xm.ark.adcore.logout;

/**
 * 注销账号前由宿主执行的任务（SceneAdParams.setBeforeLogoutHint 传入实现类）
 */
public interface IBeforeLogoutHint {

    void run();
}
