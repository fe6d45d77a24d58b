/*
 * Live wallpaper that plays the saved video through a GLSurfaceView drawing onto the wallpaper
 * surface. Each engine builds a renderer, a player controller and the GL view in onCreate. It
 * connects them when the surface changes, pauses and resumes both with visibility, and tears both
 * down in onDestroy. The static engine field lets reload reach the running engine from outside, so
 * a newly saved video replaces the current one.
 */
package com.obraren.wallpapersdk.service;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import unnamed.MediaPlayerController;
import unnamed.TextureRenderer;
import unnamed.VideoViewCallback;
import unnamed.WallpaperUtils;

/**
 * 视频壁纸：播放已保存的视频，经 TextureRenderer 画到壁纸上
 */
public class VideoWallpaperService extends WallpaperService {

    /**
     * 正在运行的壁纸引擎
     */
    public static VideoEngine engine;

    /**
     * 已保存的视频换了：正在运行的壁纸重新加载
     */
    public static void reload(Context context) {
        // Does nothing when no engine is running.
        if (engine != null) {
            engine.reload();
        }
    }

    @Override
    public Engine onCreateEngine() {
        return new VideoEngine();
    }

    public class VideoEngine extends Engine {

        public final Handler mainHandler = new Handler(Looper.getMainLooper());

        public TextureRenderer renderer;

        public MediaPlayerController controller;

        public WallpaperGLSurfaceView glView;

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            // The service itself is the context for the renderer and the GL view.
            renderer = new TextureRenderer(VideoWallpaperService.this);
            controller = new MediaPlayerController();
            controller.listener = new VideoViewCallback(this);
            glView = new WallpaperGLSurfaceView(VideoWallpaperService.this);
            // Uses OpenGL ES 2.0; this must be set before setRenderer.
            glView.setEGLContextClientVersion(2);
            glView.setRenderer(renderer);
            glView.setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
            // The most recently created engine wins; an earlier one is no longer reachable through
            // reload.
            engine = this;
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            super.onSurfaceChanged(holder, format, width, height);
            // Tells the renderer the new surface size before it is connected to the player.
            renderer.onDimensionsChanged(width, height, 0);
            // 壁纸的 GL 线程建好画面之后再把播放器接到纹理上
            mainHandler.post(() -> glView.queueEvent(() -> renderer.onFrame(controller)));
            // Reloads on every surface change, so the video restarts from the saved path.
            reload();
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            super.onVisibilityChanged(visible);
            if (visible) {
                // On becoming visible, switches to the next saved index when shouldSwitchVideo
                // says so, then reloads that video.
                if (WallpaperUtils.shouldSwitchVideo(VideoWallpaperService.this)) {
                    WallpaperUtils.switchVideo(WallpaperUtils.getSavedVideoIndex(VideoWallpaperService.this) + 1,
                            VideoWallpaperService.this);
                    reload();
                }
                // The GL view resumes before the controller call, and on hide the controller call
                // runs before the GL view pauses.
                glView.onResume();
                controller.onLoadSuccess();
            } else {
                controller.onShow();
                glView.onPause();
            }
        }

        @Override
        public void onDestroy() {
            // Clears the static field only if it still points here, so a newer engine stays
            // reachable.
            if (engine == this) {
                engine = null;
            }
            controller.onClose();
            controller.onError2();
            // quitSafely lets messages already queued on the controller thread finish before it
            // stops.
            controller.handlerThread.quitSafely();
            glView.onDestroy();
            // The base class is destroyed last, after the player and GL view are released.
            super.onDestroy();
        }

        /**
         * 停下当前视频，播放已保存的视频
         */
        public void reload() {
            // The current playback is closed before the path is changed, and the saved path is
            // read anew on each reload.
            controller.onClose();
            controller.tag = WallpaperUtils.getSavedVideoPath(VideoWallpaperService.this);
            controller.onClick();
        }

        /**
         * 画在壁纸 Surface 上的 GLSurfaceView：它的 Surface 就是壁纸引擎的
         */
        public class WallpaperGLSurfaceView extends GLSurfaceView {

            public WallpaperGLSurfaceView(Context context) {
                super(context);
            }

            @Override
            public SurfaceHolder getHolder() {
                // Returns the engine's surface holder instead of the view's own, so GL draws onto
                // the wallpaper.
                return getSurfaceHolder();
            }

            public void onDestroy() {
                // The view is never attached to a window, so detach is called directly to stop its
                // GL thread.
                super.onDetachedFromWindow();
            }
        }
    }
}
