/*
 * Live wallpaper service that creates a fresh engine for each onCreateEngine request. The engine
 * checks the ScreenInfo singleton when it is created, but not in preview mode. Each time the
 * wallpaper becomes visible, the engine locks the surface canvas, draws once, then posts the
 * canvas.
 */
package com.quavafen.template.module.wallpaper;

import android.graphics.Canvas;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import java.util.Objects;

import unnamed.ScreenInfo;

public class LiveWallpaperService extends WallpaperService {
    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public Engine onCreateEngine() {
        return new WallpaperEngine();
    }


    public class WallpaperEngine extends Engine {

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            // Only the real wallpaper requires the ScreenInfo instance at creation; the preview
            // engine skips the check.
            if (!isPreview()) {
                Objects.requireNonNull(ScreenInfo.InstanceHolder.INSTANCE);
            }

        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            super.onVisibilityChanged(visible);
            // Nothing is drawn when the wallpaper is hidden, and redrawing happens only on the
            // change to visible.
            if (visible) {
                SurfaceHolder lockCanvas = getSurfaceHolder();
                Canvas canvas = null;
                // Any failure while drawing is printed, and the finally block still runs to
                // release the surface.
                try {
                    canvas = lockCanvas.lockCanvas();
                    if (isPreview()) {
                        Objects.requireNonNull(ScreenInfo.InstanceHolder.INSTANCE);
                        canvas.drawBitmap(null, 0.0F, 0.0F, null);
                    } else {
                        Objects.requireNonNull(ScreenInfo.InstanceHolder.INSTANCE);
                        canvas.drawBitmap(null, 0.0F, 0.0F, null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // lockCanvas can return null when the surface is not ready, so unlocking is
                    // attempted only for a canvas that was actually obtained.
                    if (canvas != null) {
                        try {
                            lockCanvas.unlockCanvasAndPost(canvas);
                        } catch (Exception e) {
                            // 出现异常捕获
                        }
                    }
                }
            }
        }
    }
}
