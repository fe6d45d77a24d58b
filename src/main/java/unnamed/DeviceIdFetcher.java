/*
 * Asks the cn.shuzilm Main library for a device id and routes the answer back through the shared
 * HandlerTask. When the id arrives, any pending task on the handler is cancelled. An empty or
 * rejected id reports error -1 to the OaidListener. A valid id is either cached directly, for a
 * forced request, or reported with status 200 and handed to the listener's callback.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import cn.shuzilm.core.Listener;
import cn.shuzilm.core.Main;

public class DeviceIdFetcher implements Runnable {
    public final HandlerTask handlerTask;
    public final Context context;

    public DeviceIdFetcher(HandlerTask handlerTask, Context context) {
        this.handlerTask = handlerTask;
        this.context = context;
    }

    @Override
    public void run() {
        Main.getOpenAnmsID(this.context, new Listener() {
            @Override
            public void handler(String str) {
                // Removing the pending task stops a scheduled timeout from firing after a result
                // has arrived, and nulling handler and task makes any later callback skip this
                // block.
                if (handlerTask.handler != null) {
                    handlerTask.handler.removeCallbacks(handlerTask.task);
                    handlerTask.task = null;
                    handlerTask.handler = null;
                }
                // Empty or placeholder ids count as failure
                if (TextUtils.isEmpty(str) || StringDecoder.decode("").equals(str) || StringDecoder.decode("").equals(str) || StringDecoder.decode("").equals(str)) {
                    AdLogFormatter.log("", new StringBuilder(), str, null);
                    if (handlerTask.listener != null) {
                        ((OaidListener) handlerTask.listener).onError(-1);
                    }
                    return;
                }
                AdLogFormatter.log("", new StringBuilder(), str, null);
                if (handlerTask.listener != null) {
                    OaidListener oaidListener = (OaidListener) handlerTask.listener;
                    // A forced request only stores the id in the SDK core, the manager field and
                    // preferences, then returns without reporting a status or calling the
                    // callback.
                    if (oaidListener.forceRequest) {
                        AdSdkCore.setOaid(str);
                        ((DeviceIdManager) oaidListener.manager).oaid = str;
                        ((DeviceIdManager) oaidListener.manager).prefs.putString(StringDecoder.decode(""), str);
                        return;
                    }
                    ((DeviceIdManager) oaidListener.manager).reportResult(oaidListener.context, 200, str);
                    ((DeviceIdManager) oaidListener.manager).onOaidReceived(str, oaidListener.callback);
                }
            }
        });
    }
}
