package com.xm.ark.content.base.video;

/**
 * 视频广告扩展回调
 */
public interface VideoADExpandListener {
}
