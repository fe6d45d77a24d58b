/*
 * Tracks app download tasks and reports download events for them. The context is held weakly, so
 * reporting stops silently once it has been collected. Tasks are matched by id ignoring case, and
 * a task's file lives in the download directory under a name formatted from its id.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.text.TextUtils;

import com.xm.ark.base.common.IConstants;
import com.xm.ark.base.utils.log.LogUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class DownloadManager2 implements DownloadController {

    public WeakReference<Context> contextRef;
    public DownloadCallback callback;
    public AdConfigHolder records;
    public BroadcastReceiver receiver;
    /**
     * May be null; findTask then returns null.
     */
    public List<ConfigInfo> tasks;

    public DownloadManager2(Context context, DownloadCallback callback) {
        this.contextRef = new WeakReference<>(context);
        this.callback = callback;
        this.records = new AdConfigHolder();
    }

    public final File getDownloadFile(String id) {
        return new File(IConstants.Path.DOWNLOAD_APP_PATH, String.format(Locale.getDefault(), StringDecoder.decode(""), id));
    }

    public final ConfigInfo findTask(String downloadedId) {
        if (tasks == null) return null;

        // The first task whose id matches wins; e.g. a task with id "A1" is found when asked for
        // "a1".
        for (ConfigInfo task : tasks) {
            if (task.id.equalsIgnoreCase(downloadedId))
                return task;
        }

        return null;
    }


    /**
     * Reports a download event of the given type.
     */
    public final void reportDownloadEvent(String type, String appChannel, String appUrl) {
        if (TextUtils.isEmpty(type) || TextUtils.isEmpty(appChannel) || TextUtils.isEmpty(appUrl)) {
            return;
        }
        Context context = contextRef.get();
        if (context == null) {
            return;
        }
        JSONObject object = new JSONObject();
        try {
            object.put(StringDecoder.decode(""), appChannel);
            object.put(StringDecoder.decode(""), appUrl);
        } catch (JSONException e) {
            LogUtils.loge(StringDecoder.decode(""), e);
        }
        EventReporter.getInstance(context).dispatch(type, object);
    }

}
