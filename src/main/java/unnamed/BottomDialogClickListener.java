/*
 * Click handler for a bottom settings dialog. On each click it sends an analytics event with the
 * stored type string and the wallpaper item's type, category name, id and title. It then dismisses
 * the dialog and passes the clicked view to the Sensors Data click tracker.
 */
package unnamed;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.quavafen.wallpaper.view.dialog.BottomSettingModeDialog;

public final class BottomDialogClickListener implements View.OnClickListener {
    public final BottomSettingModeDialog dialog;
    public final String type;
    public final WallpaperItemView item;

    @Override
    public final void onClick(View view) {
        AppHelper.trackWallpaperAction(this.type, StringDecoder.decode("1LSB3KOY"), this.item.getData().getType(),
                this.item.getData().getCategoryName(), this.item.getData().getId(), this.item.getData().getTitle());
        this.dialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public BottomDialogClickListener(BottomSettingModeDialog dialog, String type, WallpaperItemView item) {
        this.dialog = dialog;
        this.type = type;
        this.item = item;
    }
}
