/*
 * Handles the reply to a check made from a start activity and chooses whether to continue to
 * device activation or show a permission guide first. Every branch records an analytics event.
 * Failure and a false result both go straight to activateDevice. A true result shows the guide,
 * built with the IMEI permission tip text, only when the named check is expired and the device
 * runs API level 28 or lower. Otherwise it activates.
 */
package unnamed;

import android.os.Build;

import com.quavafen.launch.R;
import com.obraren.tool.launch.AbstractStartActivity;
import com.obraren.tool.network.response.IResponse;
import com.obraren.tool.utils.permission.PermissionGuideActivity;

import java.util.Objects;

public class PermissionResultCallback2 implements IResponse {
    public final AbstractStartActivity activity;

    public PermissionResultCallback2(AbstractStartActivity activity) {
        this.activity = activity;
    }

    @Override // com.obraren.tool.network.response.IResponse
    public void onFailure(String code, String msg) {
        AnalyticsTracker.trackAdEvent(StringDecoder.decode(""), StringDecoder.decode(""));
        this.activity.activateDevice();
    }

    @Override // com.obraren.tool.network.response.IResponse
    public void onSuccess(Object data) {
        // Expects a Boolean. A null value throws NullPointerException on unboxing, and any other
        // type throws ClassCastException.
        if (((Boolean) data).booleanValue()) {
            AnalyticsTracker.trackAdEvent(StringDecoder.decode(""), StringDecoder.decode(""));
            AbstractStartActivity activity = this.activity;
            Objects.requireNonNull(activity);
            // SDK_INT above 28 means Android 10 or later, where the guide is never shown on this
            // path.
            if (!AppHelper.isExpired(StringDecoder.decode("")) || Build.VERSION.SDK_INT > 28) {
                AnalyticsTracker.trackAdEvent(StringDecoder.decode(""), StringDecoder.decode(""));
                AnalyticsTracker.trackPageStay(StringDecoder.decode(""), false);
                this.activity.activateDevice();
            } else {
                AnalyticsTracker.trackAdEvent(StringDecoder.decode(""), StringDecoder.decode(""));
                AnalyticsTracker.trackPageStay(StringDecoder.decode(""), false);
                // The flow continues through PermissionGuideCallback instead of calling
                // activateDevice here.
                PermissionGuideActivity.start(this.activity, activity.getResources().getString(R.string.imei_permission_tips), new PermissionGuideCallback(activity), StringDecoder.decode(""));
            }
            return;
        }
        AnalyticsTracker.trackAdEvent(StringDecoder.decode(""), StringDecoder.decode(""));
        this.activity.activateDevice();
    }
}
