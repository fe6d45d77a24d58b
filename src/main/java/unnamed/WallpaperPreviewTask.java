/*
 * Paints the wallpaper background onto the canvas, then hands the rest of the drawing to
 * WallpaperDrawTask on the main thread. In preview mode it first loads a bundled drawable through
 * Glide at canvas size. If that is skipped or fails, it uses the service's cached bitmap, then the
 * system wallpaper, and a missing or recycled bitmap gives a black fill.
 */
package unnamed;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.obraren.weather.R;
import com.obraren.weather.service.ResetWallpaperService;

import java.util.concurrent.Future;

public final class WallpaperPreviewTask implements Runnable {
    public final ResetWallpaperService.WallpaperEngine source;

    public final Canvas canvas;

    public WallpaperPreviewTask(ResetWallpaperService.WallpaperEngine source, Canvas canvas) {
        this.source = source;
        this.canvas = canvas;
    }

    @Override
    public void run() {
        ResetWallpaperService.WallpaperEngine wallpaperEngine = source;
        Canvas canvas = this.canvas;

        int res = R.drawable.bg_wall_preview_1;

        int w = wallpaperEngine.canvasWidth;
        int h = wallpaperEngine.canvasHeight;

        Bitmap bgBitmap = null;
        // DATA caches the source data on disk rather than the resized result, and
        // optionalCenterCrop fills the w by h target.
        RequestOptions options = new RequestOptions()
                .priority(Priority.IMMEDIATE)
                .optionalCenterCrop()
                .diskCacheStrategy(DiskCacheStrategy.DATA);

        if (wallpaperEngine.isPreview()) {
            final Future<Bitmap> submit = Glide
                    .with(wallpaperEngine.service.getApplicationContext())
                    .asBitmap()
                    .load(res)
                    .apply(options)
                    .submit(w, h);
            try {
                // get blocks until Glide finishes, and Glide refuses this call on the main thread,
                // so run must execute on a background thread. Any exception leaves bgBitmap null
                // so the fallback applies.
                bgBitmap = submit.get();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (bgBitmap == null) {
            bgBitmap = wallpaperEngine.service.wallpaperBitmap;
            // The service's cached bitmap comes first; the system wallpaper is fetched only when
            // that cache is null.
            bgBitmap = bgBitmap != null
                    ? bgBitmap
                    : ((BitmapDrawable) WallpaperManager
                    .getInstance(AppContextProvider.Holder.INSTANCE.getContext())
                    .getDrawable())
                    .getBitmap();
        }

        if (bgBitmap == null || bgBitmap.isRecycled()) {
            canvas.drawColor(Color.BLACK);
        } else {
            // The bitmap is drawn at the origin without scaling, so only the Glide result is sized
            // to the canvas.
            canvas.drawBitmap(bgBitmap, 0f, 0f, new Paint());
        }

        WallpaperDrawTask task = new WallpaperDrawTask(wallpaperEngine, canvas);

        // The canvas already has its background here; drawing goes on in WallpaperDrawTask on the
        // main thread.
        ThreadHelper.runOnMain(task);
    }
}
