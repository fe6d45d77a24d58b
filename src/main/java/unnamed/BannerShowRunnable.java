/*
 * Defers one banner render step as a Runnable so it can be posted for later. It holds the
 * renderer, the bitmap and the target ImageView, and when run hands the bitmap and view to
 * tryAndShow.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.xm.ark.adcore.ad.view.banner_render.AdvancedBannerRender;

public final class BannerShowRunnable implements Runnable {
    public final AdvancedBannerRender renderer;
    public final Bitmap bitmap;
    public final ImageView imageView;

    public BannerShowRunnable(AdvancedBannerRender imageLoadListener, Bitmap bitmap, ImageView imageView) {
        this.renderer = imageLoadListener;
        this.bitmap = bitmap;
        this.imageView = imageView;
    }

    @Override
    public final void run() {
        this.renderer.tryAndShow(this.bitmap, this.imageView);
    }
}
