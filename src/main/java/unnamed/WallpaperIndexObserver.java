/*
 * LiveData observer that copies each emitted index into the activity's wallpaperIndex field.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.quavafen.wallpaper.realpage.details.view.real.LazyWallpaperActivity;

public final class WallpaperIndexObserver implements Observer<Integer> {
    /**
     * The Parent activity.
     */
    public final LazyWallpaperActivity activity;

    public WallpaperIndexObserver(final LazyWallpaperActivity parentActivity) {
        this.activity = parentActivity;
    }

    @Override
    public void onChanged(Integer integer) {
        // Auto-unboxing throws if a null Integer is emitted.
        activity.wallpaperIndex = integer;
    }
}
