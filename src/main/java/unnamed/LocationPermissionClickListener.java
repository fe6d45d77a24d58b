/*
 * Click handler on a wallpaper ControlView. It starts location when one decoded permission is
 * already granted; otherwise it requests that permission through a TaskContext, with a
 * ControlViewPermissionCallback for the result. Before the request, it applies Android's
 * background-location rules by SDK level. Every path, including the early exit with no context,
 * reports the click to Sensors analytics.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.quavafen.wallpaper.view.ControlView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

public final class LocationPermissionClickListener implements View.OnClickListener {
    public final ControlView controlView;

    public LocationPermissionClickListener(ControlView controlView) {
        this.controlView = controlView;
    }

    @Override
    public final void onClick(View v) {
        final ControlView controlView = this.controlView;

        // Without a context, neither the permission check nor the activity cast can run, so only
        // the click is tracked.
        if (controlView.getContext() == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        if (AppHelper.hasPermission(controlView.getContext(), StringDecoder.decode(""))) {
            AppHelper.startLocation();
        } else {

            // The view's context must be a FragmentActivity for this cast to succeed.
            FragmentActivity context = (FragmentActivity) controlView.getContext();
            String[] permissions = new String[]{StringDecoder.decode("")};
            // Copying through a list into a HashSet drops duplicates before the request is built.
            List<String> permissionList = new ArrayList<>(Arrays.asList(permissions));
            HashSet<String> set = new HashSet<>(permissionList);

            HashSet<String> disabledPermissionSet = new HashSet<>();
            boolean hasBackground = false;
            // If background location is in the set: on API 30+ with target 30+ it is removed and
            // passed on as hasBackground; below API 29, where the permission does not exist, it is
            // moved to the disabled set; otherwise it stays, e.g. device 31 with target 29.
            if (set.contains("android.permission.ACCESS_BACKGROUND_LOCATION")) {
                int sdkInt = Build.VERSION.SDK_INT;
                int targetSdkInt = context.getApplicationInfo().targetSdkVersion;
                if (sdkInt >= 30 && targetSdkInt >= 30) {
                    hasBackground = true;
                    set.remove("android.permission.ACCESS_BACKGROUND_LOCATION");
                } else if (sdkInt < 29) {

                    set.remove("android.permission.ACCESS_BACKGROUND_LOCATION");
                    disabledPermissionSet.add("android.permission.ACCESS_BACKGROUND_LOCATION");
                }
            }

            new TaskContext(context, null, set, hasBackground, disabledPermissionSet).request(new ControlViewPermissionCallback(controlView));

        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
