/*
 * Reacts to a download-finished broadcast by looking up the finished file's path, starting
 * installation of that file, and then clearing the download's entry in the shared DownloadTracker2
 * so the tracker can release itself once idle.
 */
package unnamed;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.xm.ark.base.utils.device.AppUtils;

import java.io.File;

public class DownloadCompleteReceiver extends BroadcastReceiver {

  public final DownloadTracker2 manager;

  public DownloadCompleteReceiver(DownloadTracker2 manager) {
    this.manager = manager;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
    if (intent.getAction().equals(StringDecoder.decode(""))) {
      // A missing id extra yields -1, which the query below uses as its filter.
      long downloadId = intent.getLongExtra(StringDecoder.decode(""), -1);
      Cursor cursor = null;
      String apkFilePath = null;
      DownloadManager.Query query = new DownloadManager.Query();
      query.setFilterById(downloadId);
      try {
        cursor = manager.downloadManager.query(query);
        if (cursor.moveToFirst()) {
          // Above API 23 the value read is parsed as a URI to get its path; on older versions the
          // column value is used as the path directly.
          if (Build.VERSION.SDK_INT > 23) {
            String url = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
            if (url != null) {
              apkFilePath = Uri.parse(url).getPath();
            }
          } else {
            apkFilePath = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
          }
        }
      } catch (Exception e) {
        e.printStackTrace();
      } finally {
        // The cursor is closed even when the query or the column lookup throws.
        if (cursor != null) {
          cursor.close();
        }
      }

      if (apkFilePath != null) {
        AppUtils.gotoInstall(manager.appContext, new File(apkFilePath));
      }
      // Cleanup runs whether or not a path was found, so a failed lookup still clears the pending
      // entry.
      String downloadUrl = manager.downloadUrls.get(downloadId);
      manager.pendingIds.remove(downloadUrl);
      DownloadTracker2.releaseIfIdle(manager);
    }
  }
}
