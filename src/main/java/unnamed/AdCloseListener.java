/*
 * Close listener for an ad dialog that, once the dialog closes, reports a wallpaper event through
 * AppHelper with the item view's type, category, id, title and entry.
 */
package unnamed;

import com.quavafen.wallpaper.view.dialog.AdAlertDialog;

public final class AdCloseListener implements AdAlertDialog.OnCloseListener {
    public final WallpaperItemView itemView;

    public AdCloseListener(WallpaperItemView wallpaperItemView) {
        this.itemView = wallpaperItemView;
    }

    @Override
    public final void onClose() {
        WallpaperItemView itemView = this.itemView;
        // A null view skips the report without any error.
        if (itemView != null) {
            AppHelper.trackWallpaperEvent(StringDecoder.decode(""), StringDecoder.decode(""),
                    itemView.getData().getType(), itemView.getData().getCategoryName(), itemView.getData().getId(),
                    itemView.getData().getTitle(), itemView.getData().getWpEntry());
        }
    }
}
