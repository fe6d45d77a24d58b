/*
 * Click handler in the bottom setting-mode dialog. It records an ad event with the wallpaper
 * item's type, category, id and title, and reports a second decoded event. It then notifies the
 * dialog's mode callback with state 1 and closes the dialog.
 */
package unnamed;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.quavafen.wallpaper.view.dialog.BottomSettingModeDialog;

public final class SettingModeClickListener2 implements View.OnClickListener {
    public final BottomSettingModeDialog dialog;
    public final String source;
    public final WallpaperItemView itemData;

    public SettingModeClickListener2(BottomSettingModeDialog dialog, String source, WallpaperItemView itemData) {
        this.dialog = dialog;
        this.source = source;
        this.itemData = itemData;
    }

    @Override
    public final void onClick(View view) {
        BottomSettingModeDialog dialog = this.dialog;
        String source = this.source;
        WallpaperItemView itemData = this.itemData;
        String str2 = StringDecoder.decode("");
        // The item's data supplies all four wallpaper fields. itemData.getData() must therefore be
        // non-null.
        AppHelper.trackAdEvent(source, str2, itemData.getData().getType(), itemData.getData().getCategoryName(), itemData.getData().getId(), itemData.getData().getTitle());
        AppHelper.reportEvent(StringDecoder.decode(""));
        // The callback may be null and is then skipped. A non-null callback must be a
        // SettingModeDialogCallback, or the cast throws ClassCastException.
        BottomSettingModeDialog.OnModeSelectListener callback = dialog.callback;
        if (callback != null) {
            ((SettingModeDialogCallback) callback).host.onStateChanged(1, true);
        }
        // The dialog is dismissed whether or not a callback was set.
        dialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
