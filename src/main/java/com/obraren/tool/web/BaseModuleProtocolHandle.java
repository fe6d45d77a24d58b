/*
 * Base for module launch-protocol handlers. It stores the next LaunchHandler so handlers can be
 * linked into a chain; subclasses supply the handling itself.
 */
package com.obraren.tool.web;

import unnamed.LaunchHandler;

/**
 * 模块协议处理器的基类：各模块通过 ServiceLoader 注册实现（doLaunch），
 * 加载后串成一条处理链，自己处理不了的协议交给 nextLaunchHandle
 */
public abstract class BaseModuleProtocolHandle implements LaunchHandler {

    public LaunchHandler nextLaunchHandle;

    @Override
    public void setNextLaunchHandle(LaunchHandler h) {
        nextLaunchHandle = h;
    }
}
