package com.xm.ark.content.base.video;

/**
 * 视频列表点击回调
 */
public interface VideoClickListener {
}
