/*
 * Non-cancelable dialog for a failed location, built on LoadingDialog2 with the network-failed
 * layout. The retry button is handled by DismissClickListener3, and the close icon only dismisses
 * the dialog.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.obraren.weather.R;

/**
 * 定位失败提示框：点击重试时回调 {@link Callback#onRetry()}
 */
public class AlertDialog2 extends LoadingDialog2 {
    public Callback listener;

    public AlertDialog2(Context context) {
        super(context, R.layout.dialog_network_failed);
    }

    public void setListener(Callback listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back presses and outside taps cannot close the dialog, so the user leaves it through the
        // retry or close button.
        setCancelable(false);
        findViewById(R.id.tv_retry).setOnClickListener(new DismissClickListener3(this));
        findViewById(R.id.iv_dialogClose).setOnClickListener(v -> dismiss());
    }

    public interface Callback {
        void onRetry();
    }
}
