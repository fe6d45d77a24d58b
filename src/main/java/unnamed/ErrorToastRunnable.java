/*
 * Shows a single toast whose text is a tag, a decoded separator and the exception's message. As a
 * Runnable, it can be posted to the thread that should show the toast.
 */
package unnamed;

import android.content.Context;

import com.xm.ark.base.utils.toast.ToastUtils;
import com.obraren.stepaward.push.receiver.RouterBroadcastReceiver;

public final class ErrorToastRunnable implements Runnable {
    public final Context context;
    public final String tag;
    public final Exception exception;

    public ErrorToastRunnable(Context context, String tag, Exception e) {
        this.context = context;
        this.tag = tag;
        this.exception = e;
    }

    @Override
    public final void run() {
        int requestCode = RouterBroadcastReceiver.requestCode;
        // The exception must be non-null, since getMessage is called on it here.
        ToastUtils.showSingleToast(this.context,
                AdLogFormatter.newBuilder(tag).append(StringDecoder.decode("Cw==")).append(exception.getMessage()).toString());
    }
}
