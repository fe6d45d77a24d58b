package com.xm.ark.content.base.video;

/**
 * 视频扩展回调
 */
public interface VideoExpandListener {
}
