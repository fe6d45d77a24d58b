/*
 * Background thread that shows a long toast whose string resource ID comes from the CrashHandler's
 * extras.
 */
package unnamed;

import android.os.Looper;
import android.widget.Toast;

public class ToastThread extends Thread {

    public final CrashHandler toastInfo;

    public ToastThread(CrashHandler toastInfo) {
        this.toastInfo = toastInfo;
    }

    @Override
    public void run() {
        // A looper must exist before a Toast can be made on a non-main thread. The loop call then
        // blocks, which keeps this thread alive.
        Looper.prepare();
        CrashHandler toastInfo = this.toastInfo;
        Toast.makeText(toastInfo.context, toastInfo.extras.getInt(StringDecoder.decode("")), Toast.LENGTH_LONG).show();
        Looper.loop();
    }
}
