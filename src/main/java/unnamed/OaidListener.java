/*
 * Handles OAID results in two roles. Built with a DeviceIdManager, it serves as the HandlerTask
 * listener: onError reports the code through the manager and then calls AppConfigManager's
 * postOnUiThread(4), except when forceRequest is set. As the identifier listener, it hands the
 * supplier's OAID to AdSdkCore, but only when the supplier is non-null and reports support.
 */
package unnamed;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

/**
 * 设备 OAID 获取的结果监听。
 * 作为 {@link HandlerTask} 的监听：失败或超时时上报结果码（非强制重取时）；
 * {@link #INSTANCE} 作为移动安全联盟 SDK 的监听，取到 OAID 后交给 SDK。
 */
public final class OaidListener implements HandlerTask.Listener2, IIdentifierListener {
    /**
     * This instance is built with a null manager, so its onError never reports anything.
     */
    public static final OaidListener INSTANCE = new OaidListener(null, null, false, null);

    public final DeviceIdManager manager;
    public final Context context;
    /** 强制重取：只更新缓存，不上报、不回调 */
    public final boolean forceRequest;
    public final Runnable callback;

    public OaidListener(DeviceIdManager manager, Context context, boolean forceRequest, Runnable callback) {
        this.manager = manager;
        this.context = context;
        this.forceRequest = forceRequest;
        this.callback = callback;
    }

    public void onError(int code) {
        if (!forceRequest && manager != null) {
            manager.reportResult(context, code, "");
            AppConfigManager.getInstance().postOnUiThread(4);
        }
    }

    @Override
    public void OnSupport(boolean isSupport, IdSupplier supplier) {
        if (supplier != null && supplier.isSupported()) {
            AdSdkCore.setOaid(supplier.getOAID());
        }
    }
}
