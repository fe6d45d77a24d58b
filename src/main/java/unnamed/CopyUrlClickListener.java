/*
 * Copies the shown wallpaper's source URL to the system clipboard as plain text, confirms with a
 * toast, and then records the click for analytics.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.quavafen.wallpaper.realpage.details.view.real.LazyWallpaperActivity;
import com.xm.ark.base.utils.toast.ToastUtils;

public final class CopyUrlClickListener implements View.OnClickListener {
    public final LazyWallpaperActivity activity;
    public CopyUrlClickListener(LazyWallpaperActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Both the item view and its data must be present; otherwise nothing is copied and no
        // toast appears, but the click is still tracked.
        if (activity.itemView != null) {
            if (activity.itemView.getData() != null) {
                String label = StringDecoder.decode("");
                String sourceUrl = activity.itemView.getData().getSourceUrl();
                // The clipboard service name and the clip label both come from decoded strings.
                ClipboardManager clipboardManager = (ClipboardManager) activity.getSystemService(StringDecoder.decode(""));
                if (clipboardManager != null) {
                    ClipData clipData = ClipData.newPlainText(label, sourceUrl);
                    clipboardManager.setPrimaryClip(clipData);

                }
                // The toast is shown even when no clipboard manager was returned and nothing was
                // copied.
                ToastUtils.showSingleToast(activity, StringDecoder.decode(""));

            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
