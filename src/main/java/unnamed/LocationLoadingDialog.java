/*
 * A loading dialog for location that can't be cancelled. It shows a text view and schedules a
 * timeout runnable on the main looper. It also sets a dismiss listener, and both are built around
 * this dialog.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.obraren.weather.R;

public class LocationLoadingDialog extends LoadingDialog2 {

    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable timeoutRunnable = new DialogDismissRunnable(this);
    public TextView locationTextView;
    public TimeoutListener timeoutListener;

    public LocationLoadingDialog(Context context) {
        super(context, R.layout.dialog_start_location);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(false);
        locationTextView = findViewById(R.id.tv_location);
        // The runnable fires 20000 ms, or 20 seconds, after the dialog is created unless it is
        // removed first. Its Handler uses the main looper, so it runs on the UI thread.
        handler.postDelayed(timeoutRunnable, 20000L);
        setOnDismissListener(new DialogDismissListener(this));
    }

    /**
     * This empty override, together with setCancelable(false), stops the back key from closing the
     * dialog.
     */
    @Override
    public void onBackPressed() {
    }

    public interface TimeoutListener {

        void onTimeout();
    }
}
