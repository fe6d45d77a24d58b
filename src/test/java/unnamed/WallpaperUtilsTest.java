package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.obraren.wallpapersdk.activity.DynamicWallpaperPreviewActivity;
import com.quavafen.wallpaper.bean.WallPaperSourceBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The set mode of a video wallpaper. Mode 2 only saves the choice for the running video wallpaper and tells the
 * page it is set, without the system picker. (Modes that apply it need WallpaperManager, which Robolectric 4.18.1 cannot
 * initialize on SDK 35 here: its shadow needs android.app.wallpaper.WallpaperDescription, an API 36 class.)
 * A wallpaper that has no source address downloads nothing and its page is told that the download failed.
 */
@RunWith(RobolectricTestRunner.class)
public class WallpaperUtilsTest {

    @Test
    public void savingOnlySkipsThePickerAndTellsThePage() {
        Application app = ApplicationProvider.getApplicationContext();
        String video = "/sdcard/Download/wallpaper_sea.mp4";
        Intent intent = new Intent(app, DynamicWallpaperPreviewActivity.class)
                .putExtra(DynamicWallpaperPreviewActivity.EXTRA_PATH, video);
        Activity preview = Robolectric.buildActivity(DynamicWallpaperPreviewActivity.class, intent).setup().get();

        WallpaperUtils.setVideoWallpaper(video, false, preview, DynamicWallpaperPreviewActivity.REQUEST_SET_WALLPAPER,
                null, 2);

        assertNull("the wallpaper picker was opened", shadowOf(preview).getNextStartedActivity());
        assertTrue(preview.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(preview).getResultCode());
    }

    @Test
    public void aWallpaperWithoutASourceAddressIsReportedAsAFailedDownload() throws InterruptedException {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> calls = new ArrayList<>();
        WallpaperDownloader.getInstance().download(page, new WallPaperSourceBean.RecordsBean(), false, 0,
                new WallpaperDownloadCallback() {
                    @Override
                    public void onWallpaperDownloaded(WallPaperSourceBean.RecordsBean recordBean, File downloadfile) {
                        calls.add("downloaded");
                    }

                    @Override
                    public void onDownloadFailed() {
                        calls.add("failed");
                    }
                }, false, WallpaperDownloader.TYPE_DEFAULT);

        for (int i = 0; i < 50 && calls.isEmpty(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(List.of("failed"), calls);
    }
}
