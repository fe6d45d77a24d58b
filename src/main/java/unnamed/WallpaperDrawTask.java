/*
 * Finishes one wallpaper frame by posting an already locked canvas to the engine's surface, unless
 * the wallpaper service has been destroyed.
 */
package unnamed;

import android.graphics.Canvas;

import com.obraren.weather.service.ResetWallpaperService;

public final class WallpaperDrawTask implements Runnable {

    public final ResetWallpaperService.WallpaperEngine holder;
    public final Canvas canvas;

    public WallpaperDrawTask(ResetWallpaperService.WallpaperEngine holder, Canvas canvas) {
        this.holder = holder;
        this.canvas = canvas;
    }

    @Override
    public void run() {
        if (!holder.service.destroyed) {
            // Posting errors are swallowed so drawStarted is reset either way; once the service is
            // destroyed, neither step runs.
            try {
                holder.getSurfaceHolder().unlockCanvasAndPost(canvas);
            } catch (Exception e) {
                // ignored
            }
            holder.drawStarted = false;
        }
    }
}
