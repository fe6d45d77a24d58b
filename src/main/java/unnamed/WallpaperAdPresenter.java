/*
 * Shows an ad alert dialog on the wallpaper detail screen and records analytics around it.
 * showAdDialog picks a source label from the type and posts the dialog work to the UI thread. That
 * work fills in the title and content and attaches a close listener that tracks the close. The
 * activity is held through a WeakReference, so nothing happens once it is gone, and the dialog is
 * shown only while the activity is not finishing. Showing the dialog also stores, through MMVK,
 * whether the item's wallpaper type is 1.
 */
package unnamed;

import android.app.Activity;

import com.quavafen.wallpaper.realpage.details.view.real.LazyWallpaperActivity;
import com.quavafen.wallpaper.utils.MMVK;
import com.quavafen.wallpaper.view.dialog.AdAlertDialog;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.base.utils.thread.ThreadUtils;

import java.lang.ref.WeakReference;

/**
 * @Description: 壁纸页广告展示
 */
public class WallpaperAdPresenter  {

    public AdWorker interstitialAd;
    public AdWorker rewardAd;
    public final String TAG = WallpaperAdPresenter.class.getSimpleName();
    /**
     * The reference is weak, so every use must handle get() returning null.
     */
    public WeakReference<LazyWallpaperActivity> activityRef;

    public WallpaperAdPresenter(LazyWallpaperActivity activity) {
        activityRef = new WeakReference<>(activity);
    }

    public final void showAdDialog(WallpaperItemView item, int type) {
        // Type 2 selects one source label and any other type selects the other; this label is
        // passed to every tracking call below.
        String source = type == 2 ? StringDecoder.decode("") : StringDecoder.decode("");
        // The activity is read once here; the posted Runnable captures this strong reference.
        Activity activity = activityRef.get();
        if (activity != null) {
            ThreadUtils.runInUIThread(new Runnable() {
                @Override
                public void run() {
                    AdAlertDialog adAlertDialog = new AdAlertDialog(activity);
                    String title = StringDecoder.decode("");
                    String content = StringDecoder.decode("");
                    adAlertDialog.titleView.setText(title);
                    adAlertDialog.contentView.setText(content);
                    adAlertDialog.closeListener = new AdAlertDialog.OnCloseListener() {
                        @Override
                        public void onClose() {
                            // The item may be null; with no item, closing the dialog sends no
                            // tracking event.
                            if (item != null) {
                                AppHelper.trackSensorsEvent(source, StringDecoder.decode(""), item.getData().getType(), item.getData().getCategoryName(), item.getData().getId(),
                                        item.getData().getTitle(), item.getData().getWpEntry());
                            }
                            MMVK.INSTANCE.getBoolean(StringDecoder.decode(""));
                        }
                    };
                    // On a finishing activity, both the dialog and all the tracking after it are
                    // skipped.
                    if (!activity.isFinishing()) {
                        adAlertDialog.show();
                        if (item != null) {
                            AppHelper.trackDetailedEvent(source, item.getData().getType(), item.getData().getCategoryName(), item.getData().getId(),
                                    item.getData().getTitle(), item.getData().getWpEntry());
                            // Wallpaper type 1 stores true under the key, and any other type
                            // stores false.
                            if (item.getWallpaperType() == 1) {
                                WallpaperState.getInstance();
                                MMVK.INSTANCE.putBoolean(StringDecoder.decode(""), true);
                            } else {
                                WallpaperState.getInstance();
                                MMVK.INSTANCE.putBoolean(StringDecoder.decode(""), false);
                            }
                        }
                        boolean hasAppraise = MMVK.INSTANCE.getBoolean(StringDecoder.decode(""));
                        // When the stored flag is true, a boolean event with the value false is
                        // tracked.
                        if (hasAppraise) {
                            AppHelper.trackBooleanEvent(StringDecoder.decode(""), false);
                        }
                    }

                }
            });
        }
    }

}
