/*
 * Shared runnable that shows a fixed decoded message as a toast in the SDK's app context, with
 * duration code 0.
 */
package unnamed;

import com.xm.ark.base.utils.toast.ToastUtils;

public final class ShowToastRunnable implements Runnable {
    public static final ShowToastRunnable INSTANCE = new ShowToastRunnable();

    @Override
    public final void run() {
        ToastUtils.makeText(AdSdkCore.getAppContext(), StringDecoder.decode(""), (int) 0).show();
    }
}
