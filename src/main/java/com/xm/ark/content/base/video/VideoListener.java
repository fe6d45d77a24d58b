package com.xm.ark.content.base.video;

/**
 * 视频回调
 */
public interface VideoListener {
}
