/*
 * Keeps a shared tracker of download identifiers and download URLs, with two broadcast receivers
 * registered on the application context while it is in use. The constructor registers both
 * receivers, and releaseIfIdle unregisters them and drops the static instance once neither
 * identifier list holds anything.
 */
package unnamed;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class DownloadTracker2 {
    public static volatile DownloadTracker2 instance;
    public Context appContext;
    public DownloadManager downloadManager;
    public BroadcastReceiver completeReceiver;
    public BroadcastReceiver stateReceiver;
    public List<String> pendingIds;
    public List<String> finishedIds;
    public ConcurrentHashMap<Long, String> downloadUrls;

    public DownloadTracker2(Context appContext) {
        // The application context is kept, so the receivers registered below are not tied to the
        // lifetime of the context passed in.
        this.appContext = appContext.getApplicationContext();
        pendingIds = Collections.synchronizedList(new ArrayList<String>());
        finishedIds = Collections.synchronizedList(new ArrayList<String>());
        downloadUrls = new ConcurrentHashMap<>();
        completeReceiver = new PackageInstalledReceiver(this);

        IntentFilter filter = new IntentFilter();
        filter.addAction(StringDecoder.decode(""));
        filter.addDataScheme(StringDecoder.decode(""));
        this.appContext.registerReceiver(completeReceiver, filter);
        stateReceiver = new DownloadCompleteReceiver(this);
        this.appContext.registerReceiver(stateReceiver,
                new IntentFilter(StringDecoder.decode("")));
    }

    public static void releaseIfIdle(DownloadTracker2 tracker) {
        // Nothing is released while either list still holds an identifier; the URL map is not
        // checked here and is cleared regardless.
        if (tracker.pendingIds.isEmpty()
                && tracker.finishedIds.isEmpty()) {
            tracker.appContext.unregisterReceiver(tracker.completeReceiver);
            tracker.appContext.unregisterReceiver(tracker.stateReceiver);
            tracker.pendingIds.clear();
            tracker.finishedIds.clear();
            tracker.downloadUrls.clear();
            // Clearing the static instance means the next tracker built will register its
            // receivers again.
            instance = null;
        }
    }
}
