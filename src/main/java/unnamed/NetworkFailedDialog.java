/*
 * A dialog built from the network-failed layout, with a retry button and a close icon, each wired
 * to its own click listener. It sends one statistics report before the listeners are set and
 * another after.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.obraren.weather.R;

public class NetworkFailedDialog extends LoadingDialog2 {
    public DialogCallback listener;

    public NetworkFailedDialog(Context context) {
        super(context, R.layout.dialog_network_failed);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This blocks cancelling by outside taps and by the back key through cancel, and
        // onBackPressed below is also overridden to do nothing.
        setCancelable(false);
        // 页面创建的时候上报
        StatisticsReporter2.report(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode("")
        );

        findViewById(R.id.tv_retry).setOnClickListener(new CityWeatherDialogClickListener(this));
        findViewById(R.id.iv_dialogClose).setOnClickListener(new DialogDismissClickListener(this));

        // 页面数据上报
        StatisticsReporter2.report(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode("")
        );


    }

    @Override
    public void onBackPressed() {
        // 屏蔽返回键
    }

    public interface DialogCallback {
    }
}
