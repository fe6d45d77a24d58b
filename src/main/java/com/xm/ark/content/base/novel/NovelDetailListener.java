package com.xm.ark.content.base.novel;

/**
 * 阅读信息回调
 */
public interface NovelDetailListener {
}
