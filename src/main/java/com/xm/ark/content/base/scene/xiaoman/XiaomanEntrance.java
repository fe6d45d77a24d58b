package com.xm.ark.content.base.scene.xiaoman;

/**
 * 小满场景入口
 */
public interface XiaomanEntrance {

    /**
     * 空实现
     */
    class FunctionXiaomanEntrance implements XiaomanEntrance {
    }
}
