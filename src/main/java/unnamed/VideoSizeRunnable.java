/*
 * Runnable that passes a known video width and height to the owning engine's renderer.
 */
package unnamed;

/**
 * 视频尺寸已知：让渲染器按视频尺寸重算画面
 */
public final class VideoSizeRunnable implements Runnable {
    public final VideoViewCallback callback;
    public final int width;
    public final int height;

    public VideoSizeRunnable(VideoViewCallback callback, int width, int height) {
        this.callback = callback;
        this.width = width;
        this.height = height;
    }

    @Override
    public void run() {
        // Reaches the renderer through the callback's owner engine, on whichever thread runs this
        // runnable.
        callback.owner.renderer.onViewportChanged(width, height);
    }
}
