/*
 * Player listener tied to a video wallpaper engine. It keeps only the engine, through which
 * VideoSizeRunnable reaches the renderer.
 */
package unnamed;

import com.obraren.wallpapersdk.service.VideoWallpaperService;

/**
 * 视频壁纸播放器的回调：视频尺寸变化时交给壁纸引擎的主线程
 */
public final class VideoViewCallback implements BaseAdController.Listener2 {
    public final VideoWallpaperService.VideoEngine owner;

    public VideoViewCallback(VideoWallpaperService.VideoEngine owner) {
        this.owner = owner;
    }
}
