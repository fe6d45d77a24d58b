/*
 * On a long press in the common web view activity, copies the device's Android ID to the clipboard
 * and shows a short toast. It returns true so the long click counts as handled.
 */
package unnamed;

import android.content.ClipboardManager;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.xm.ark.adcore.web.CommonWebViewActivity;
import com.xm.ark.base.BaseActivity;
import com.xm.ark.base.utils.device.Machine;

import java.util.Objects;

public final class AndroidIdCopyListener implements View.OnLongClickListener {
    public final CommonWebViewActivity activity;

    public AndroidIdCopyListener(CommonWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onLongClick(View v) {
        BaseActivity activity = this.activity;
        Objects.requireNonNull(activity);

        ClipboardManager cmb = (ClipboardManager) activity.getSystemService(StringDecoder.decode(""));
        cmb.setText(Machine.getAndroidId(activity));
        ToastUtils.showShort(StringDecoder.decode(""));
        return true;
    }
}
