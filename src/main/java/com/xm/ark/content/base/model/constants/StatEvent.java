/*
 * Event names for content statistics, one for each stage: data request, show, impression, click,
 * detail page, scene open, error and init. Every value comes from StringDecoder.decode when the
 * interface initializes.
 */
package com.xm.ark.content.base.model.constants;

import unnamed.StringDecoder;

public interface StatEvent {
    String CONTENT_REQUEST_OBRAREN = StringDecoder.decode("");
    /**
     * 内容数据请求
     */
    String CONTENT_REQUEST = StringDecoder.decode("");
    /**
     * 内容展示
     */
    String CONTENT_SHOW = StringDecoder.decode("");
    /**
     * 内容曝光
     */
    String CONTENT_IMPRESSION = StringDecoder.decode("");
    /**
     * 内容点击
     */
    String CONTENT_CLICK = StringDecoder.decode("");
    /**
     * 内容页
     */
    String CONTENT_DETAIL_SHOW = StringDecoder.decode("");

    /**
     * 场景页打开
     */
    String SCENE_OPEN = StringDecoder.decode("");

    /**
     * 内容错误
     */
    String CONTENT_ERROR = StringDecoder.decode("");
    /**
     * 内容初始化
     */
    String CONTENT_INIT = StringDecoder.decode("");
}
