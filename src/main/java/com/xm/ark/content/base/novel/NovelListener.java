package com.xm.ark.content.base.novel;

/**
 * 小说回调
 */
public interface NovelListener {
}
