package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.PendingIntent;
import android.graphics.drawable.BitmapDrawable;

import androidx.test.core.app.ApplicationProvider;

import com.xm.ark.base.utils.device.AppUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The ad SDK's download notifications: the parts a download's progress notification is built from. The notification
 * service itself is asked for by an erased name (getSystemService("") gives null here, README "Hidden strings"), so
 * no notification is posted on this host; the cases check what the notification is built with up to that point.
 * Robolectric's PendingIntent shadow skips the platform's Android 12+ mutability check, so the flag itself is checked.
 */
@RunWith(RobolectricTestRunner.class)
// EncodeUtils (the download file name) loads the SDK's native signing library, which the JVM can't load;
// Robolectric instruments the package, which makes that System.loadLibrary a no-op.
@Config(instrumentedPackages = "com.xm.ark.encode")
public class AdDownloadNotificationTest {

    private static final String URL = "http://localhost/apps/game.apk";

    private final Application app = ApplicationProvider.getApplicationContext();

    @Before
    public void setUp() {
        AdSdkCore.application = app; // set by the SDK's start (AdSdkCore.initApplication)
        DownloadNotifier.instance = null;
    }

    @Test
    public void theAdDownloadNotificationGetsAnImmutablePauseButtonIntent() {
        // built by showNotification for the pause/resume button, on each progress step of a shown download
        PendingIntent pause = AdDownloadManager.getInstance(app).createActionIntent(URL);
        assertTrue("Android 12+ needs the mutability stated", pause.isImmutable());
    }

    @Test
    public void theZhikeDownloadNotificationGetsAnImmutablePauseButtonIntent() {
        // built by showDownloadNotification for the pause/resume button, on each progress step of a shown download
        PendingIntent pause = AdDownloadManager2.getInstance(app).buildPauseIntent(URL);
        assertTrue("Android 12+ needs the mutability stated", pause.isImmutable());
    }

    @Test
    public void aDownloadNotificationDrawsAnAdaptiveLauncherIconAsItsAppIcon() {
        assertFalse(AppUtils.getAppIcon(app, app.getPackageName()) instanceof BitmapDrawable); // the platform's adaptive default icon
        DownloadNotifier notifier = DownloadNotifier.getInstance(app);
        notifier.download(URL, "Game", true); // a download shown in the notification bar, as a web page asks for

        // the download engine reports progress, as FileDownloader calls the request's listener
        DownloadRequest request = new DownloadRequest(URL);
        request.setPath(DownloadNotifier.getFilePath(URL));
        request.setFilename("Game");
        assertNull(notifier.notificationIcon);
        new DownloadRequest.ListenerBridge(notifier.downloadListener).progress(request.task, 1024, 4096);

        assertNotNull("the app icon drawn for the notification", notifier.notificationIcon);
    }
}
