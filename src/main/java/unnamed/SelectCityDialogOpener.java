/*
 * Rx consumer that ignores its input and navigates through ARouter to a fixed route. It passes the
 * select-city dialog's class name as a string extra. One shared stateless INSTANCE serves every
 * subscription.
 */
package unnamed;

import android.net.Uri;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.weather.dialog.DialogHelper;

import io.reactivex.functions.Consumer;

public final class SelectCityDialogOpener implements Consumer {
    public static final SelectCityDialogOpener INSTANCE = new SelectCityDialogOpener();

    @Override
    public final void accept(Object value) {
        int dialogType = DialogHelper.SmartNotifySelectCityDialog.TYPE;
        ARouter.getInstance().build(Uri.parse(StringDecoder.decode(""))).withString(StringDecoder.decode(""), DialogHelper.SmartNotifySelectCityDialog.class.getName()).navigation();
    }
}
