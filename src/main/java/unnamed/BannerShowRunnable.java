package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.xm.ark.adcore.ad.view.banner_render.AdvancedBannerRender$1;

public final class BannerShowRunnable implements Runnable {
    public final AdvancedBannerRender$1 renderer;
    public final Bitmap bitmap;
    public final ImageView imageView;

    public BannerShowRunnable(AdvancedBannerRender$1 imageLoadListener, Bitmap bitmap, ImageView imageView) {
        this.renderer = imageLoadListener;
        this.bitmap = bitmap;
        this.imageView = imageView;
    }

    @Override
    public final void run() {
        this.renderer.this$0.tryAndShow(this.bitmap, this.imageView);
    }
}
