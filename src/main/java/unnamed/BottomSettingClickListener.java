/*
 * Handles a click on an option of the bottom setting-mode dialog. It records an ad event and a
 * click for the wallpaper item it was built with, tells the dialog's listener host to switch to
 * state 3 with flag true, and then dismisses the dialog.
 */
package unnamed;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.quavafen.wallpaper.view.dialog.BottomSettingModeDialog;

public final class BottomSettingClickListener implements View.OnClickListener {
    public final BottomSettingModeDialog dialog;
    public final String category;
    public final WallpaperItemView item;

    @Override
    public final void onClick(View view) {
        BottomSettingModeDialog dialog = this.dialog;
        String category = this.category;
        WallpaperItemView item = this.item;

        AppHelper.trackAdEvent(category, StringDecoder.decode(""), item.getData().getType(), item.getData().getCategoryName(), item.getData().getId(), item.getData().getTitle());
        AppHelper.trackClick(StringDecoder.decode(""));
        // The callback is cast to SettingModeDialogCallback to reach its host. When no callback is
        // set, the state change is skipped but the dialog is still dismissed.
        BottomSettingModeDialog.OnModeSelectListener listener = dialog.callback;

        if (listener != null) {
            ((SettingModeDialogCallback) listener).host.onStateChanged(3, true);
        }
        dialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick((View) view);
    }

    public BottomSettingClickListener(BottomSettingModeDialog dialog, String category, WallpaperItemView item) {
        this.dialog = dialog;
        this.category = category;
        this.item = item;
    }
}
