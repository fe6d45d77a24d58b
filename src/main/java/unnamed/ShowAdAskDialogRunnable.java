/*
 * Builds and shows an AdAskDialog for the activity, filling its title, message and two button
 * texts. It installs a callback that reports the wallpaper item's type, category, id, title and
 * entry to analytics for each outcome. The dialog is shown, and the show event is reported, only
 * while the activity is not finishing.
 */
package unnamed;

import android.app.Activity;

import com.quavafen.wallpaper.view.dialog.AdAskDialog;

import java.util.Objects;

public class ShowAdAskDialogRunnable implements Runnable {
    public final WallpaperItemView item;
    public final WallpaperAdPresenter owner;
    public final Activity activity;

    public ShowAdAskDialogRunnable(WallpaperAdPresenter wallpaperAdPresenter, Activity activity, WallpaperItemView wallpaperItemView) {
        this.owner = wallpaperAdPresenter;
        this.activity = activity;
        this.item = wallpaperItemView;
    }

    @Override
    public void run() {
        AdAskDialog askDialog = new AdAskDialog(activity);
        // A null presenter throws here, after the dialog object is created but before any text is
        // set.
        Objects.requireNonNull(owner);
        String okText = StringDecoder.decode("");
        String cancelText = StringDecoder.decode("");
        String bodyText = StringDecoder.decode("");
        String titleText = StringDecoder.decode("");
        askDialog.confirmView.setText(okText);
        askDialog.cancelView.setText(cancelText);
        askDialog.messageView.setText(bodyText);
        askDialog.titleView.setText(titleText);
        // Each outcome reports the item's data only when an item was supplied; a null item skips
        // all analytics.
        askDialog.callback = new ActionCallback() {
            @Override
            public void onDataLoaded() {
                if (item != null) {
                    AppHelper.trackSensorsEvent(
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            item.getData().getType(),
                            item.getData().getCategoryName(),
                            item.getData().getId(),
                            item.getData().getTitle(),
                            item.getData().getWpEntry()
                    );
                    AppHelper.recordEvent(StringDecoder.decode(""));
                }
                AppHelper.postEvent(1);
            }

            @Override
            public void onDataFailed() {
                if (item != null) {
                    AppHelper.trackSensorsEvent(
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            item.getData().getType(),
                            item.getData().getCategoryName(),
                            item.getData().getId(),
                            item.getData().getTitle(),
                            item.getData().getWpEntry()
                    );
                }
            }

            @Override
            public void onRefresh() {
                if (item != null) {
                    AppHelper.trackSensorsEvent(
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            item.getData().getType(),
                            item.getData().getCategoryName(),
                            item.getData().getId(),
                            item.getData().getTitle(),
                            item.getData().getWpEntry()
                    );
                }
            }
        };
        // Skips showing when the activity is finishing; the dialog built above is then simply
        // dropped.
        if (!activity.isFinishing()) {
            askDialog.show();
            if (item != null) {
                // The display itself is reported once, after show, with the same item fields the
                // callbacks use.
                AppHelper.trackDetailedEvent(
                        StringDecoder.decode(""),
                        item.getData().getType(),
                        item.getData().getCategoryName(),
                        item.getData().getId(),
                        item.getData().getTitle(),
                        item.getData().getWpEntry()
                );
            }
            Objects.requireNonNull(owner);
        }
    }
}
