/*
 * Gives Robolectric's package manager a launcher activity for a package, marks that package as
 * finished in DownloadTracker2, and hands the tracker's receiver an install intent for it. The
 * receiver is expected to start the package's launch activity, remove the package from
 * finishedIds, and clear the tracker singleton once nothing is left.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A file that the web page downloaded and the user installed is opened, then the tracker lets go. */
@RunWith(RobolectricTestRunner.class)
public class PackageInstalledReceiverTest {

    @Test
    public void theInstalledDownloadIsLaunchedAndTheIdleTrackerUnregisters() {
        Application app = ApplicationProvider.getApplicationContext();
        ComponentName gameMain = new ComponentName("com.example.game", "com.example.game.Main");
        // Both the activity and a MAIN/LAUNCHER filter are needed, so the package's launch intent
        // resolves to gameMain.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(gameMain);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(gameMain, launcher);

        DownloadTracker2 tracker = new DownloadTracker2(app);
        // The receiver reaches the tracker through the static instance, and finishedIds holds
        // package names.
        DownloadTracker2.instance = tracker;
        tracker.finishedIds.add("com.example.game");

        // The package name travels as the data URI's part after "package:".
        Intent installed = new Intent(StringDecoder.decode("")).setData(Uri.parse("package:com.example.game"));
        ((PackageInstalledReceiver) tracker.completeReceiver).onReceive(app, installed);

        // The intent the receiver started; its component shows which activity was opened.
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(gameMain, opened.getComponent());
        assertTrue(tracker.finishedIds.isEmpty());
        assertNull(DownloadTracker2.instance);
    }
}
