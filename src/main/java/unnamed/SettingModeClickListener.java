/*
 * Click handler for a wallpaper setting-mode dialog. It records the click with the wallpaper
 * item's type, category, id and title. It then passes mode 2 to the dialog owner's state handler
 * when a callback is set, and dismisses the dialog.
 */
package unnamed;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.quavafen.wallpaper.view.dialog.BottomSettingModeDialog;

public final class SettingModeClickListener implements View.OnClickListener {
    public SettingModeClickListener(BottomSettingModeDialog bottomSettingModeDialog, String str, WallpaperItemView wallpaperItemView) {
        this.dialog = bottomSettingModeDialog;
        this.source = str;
        this.item = wallpaperItemView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BottomSettingModeDialog dialog = this.dialog;
        String source = this.source;
        WallpaperItemView item = this.item;
        AppHelper.trackWallpaperAction(source, StringDecoder.decode(""), item.getData().getType(),
                item.getData().getCategoryName(), item.getData().getId(), item.getData().getTitle());
        AppHelper.trackEvent(StringDecoder.decode(""));
        // The callback is read at click time, so a callback set or cleared after the listener was
        // built is still honoured.
        BottomSettingModeDialog.OnModeSelectListener callback = dialog.callback;
        if (callback != null) {
            // Switches to mode 2 through the dialog's owner
            ((SettingModeDialogCallback) callback).host.onStateChanged(2, true);
        }
        // Dismissal happens after the mode change whether or not a callback existed.
        dialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public final BottomSettingModeDialog dialog;
    public final String source;
    public final WallpaperItemView item;
}
