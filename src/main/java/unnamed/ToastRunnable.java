/*
 * When run, shows a short toast in the owner's application context with the stored message plus a
 * fixed suffix; Toast needs a thread with a Looper, usually the main thread.
 */
package unnamed;

import android.widget.Toast;

import com.xm.ark.base.utils.toast.ToastUtils;

public class ToastRunnable implements Runnable {
    public final DownloadTracker2 owner;
    public final String message;

    public ToastRunnable(DownloadTracker2 manager, String msg) {
        owner = manager;
        message = msg;
    }

    @Override
    public void run() {
        ToastUtils.makeText(owner.appContext, message + StringDecoder.decode(""), Toast.LENGTH_SHORT).show();
    }
}
