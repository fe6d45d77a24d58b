/*
 * Broadcast receiver that reports download task states to a web page. It first reduces the
 * intent's data string, then branches on the action. One action looks up a matching task, calls
 * JavaScript with the data, and reports a download event with the task's name and url. The other
 * action checks a permission and whether the downloaded file exists, then sends the resulting
 * status to JavaScript. Both branches need controller to be a DownloadManager2 whose callback is a
 * WebBridgeInterface.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.File;

public class PushMessageReceiver extends BroadcastReceiver {
    public final DownloadController controller;

    public PushMessageReceiver(DownloadController controller) {
        this.controller = controller;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        PushAutoTrackHelper.onBroadcastReceiver(this,context,intent);
        String dataUri = intent.getDataString();
        // split takes a regular expression. Only an exact two-part result replaces dataUri, with
        // its second part. A null or empty string, or a result with one or three parts, leaves the
        // string whole.
        String[] t = dataUri == null || dataUri.isEmpty() ? null : dataUri.split(StringDecoder.decode(""));
        if (t != null && t.length == 2){
            dataUri = t[1];
        }
        if (StringDecoder.decode("").equals(intent.getAction())) {
            if (controller != null) {
                DownloadManager2 impl = (DownloadManager2) controller;
                ConfigInfo config = impl.findTask(dataUri);
                // When no task matches the data, nothing is sent or reported.
                if (config != null) {
                    ((WebBridgeInterface) impl.callback).callJavascript(new Object[]{StringDecoder.decode(""), dataUri});
                    impl.reportDownloadEvent(StringDecoder.decode(""), config.name, config.url);
                }
            }
        } else if (StringDecoder.decode("").equals(intent.getAction())) {
            if (controller != null) {
                DownloadManager2 impl = (DownloadManager2) controller;
                Context ctx = impl.contextRef.get();
                // This default status is sent as it stands when there is no context or the
                // permission is not granted.
                String status = StringDecoder.decode("");
                boolean isDownloadFinish = false;
                if (ctx != null){
                        if (ContextCompat.checkSelfPermission(ctx, StringDecoder.decode("")) == PackageManager.PERMISSION_GRANTED) {
                            File temp = impl.getDownloadFile(dataUri);
                            // Finished only when a regular file exists at the path getDownloadFile
                            // gives for this data. A directory at that path does not count.
                            isDownloadFinish = temp.exists() && temp.isFile();
                            status = isDownloadFinish ? StringDecoder.decode("") : StringDecoder.decode("");
                        }
                }
                ((WebBridgeInterface) impl.callback).callJavascript(new Object[]{status, dataUri});
            }
        }
    }
}
