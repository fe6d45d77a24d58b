/*
 * Worker thread that shows the crash tip string as a long toast using the crash handler's context.
 */
package unnamed;

import android.os.Looper;
import android.widget.Toast;

import com.obraren.tool.statistics.R;

public class CrashToastThread extends Thread {

    public final CrashHandler crashHandler;

    public CrashToastThread(CrashHandler crashHandler) {
        this.crashHandler = crashHandler;
    }

    @Override
    public void run() {
        // A toast needs a looper on its thread, so one is prepared first. loop then keeps this
        // thread running and does not return until the looper quits.
        Looper.prepare();
        Toast.makeText(crashHandler.context, R.string.crash_tip, Toast.LENGTH_LONG).show();
        Looper.loop();
    }
}
