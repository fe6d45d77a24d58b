/*
 * Dialog asking for location permission, built on LoadingDialog2 with a fixed layout. onCreate
 * wires the confirm and cancel buttons to click listeners that are given this dialog, and it logs
 * an event. Because it cannot be cancelled, the dialog closes only through those buttons.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.obraren.weather.R;

/**
 * 获取定位权限询问
 */
public class LocationAskDialog extends LoadingDialog2 {
    public TextView cancelView;
    public TextView confirmView;
    public LocationAskListener listener;

    public LocationAskDialog(Context context) {
        super(context, R.layout.dialog_location_ask);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(false);

        confirmView = findViewById(R.id.tv_confirm);
        cancelView = findViewById(R.id.tv_cancel);

        confirmView.setOnClickListener(new DialogConfirmClickListener(this));
        cancelView.setOnClickListener(new DialogCancelClickListener(this));

        EventTracker2.trackEvent(StringDecoder.decode(""));
    }

    /**
     * Left empty so the back key does nothing while the dialog is shown.
     */
    @Override
    public void onBackPressed() {

    }

    public interface LocationAskListener {
        void onConfirm();

        void onCancel();
    }
}
