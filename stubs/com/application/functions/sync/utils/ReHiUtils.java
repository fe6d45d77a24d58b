// Stand-in for com.application.functions.sync.utils.ReHiUtils (an unserved keep-alive SDK): shows or hides a component.
package com.application.functions.sync.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

public class ReHiUtils {

    public static void reflectHi(Context context, ComponentName component, boolean hide) {
        int state = hide ? PackageManager.COMPONENT_ENABLED_STATE_DISABLED : PackageManager.COMPONENT_ENABLED_STATE_DEFAULT;
        try {
            context.getPackageManager().setComponentEnabledSetting(component, state, PackageManager.DONT_KILL_APP);
        } catch (IllegalArgumentException e) {
            // the component is not in this package's manifest
        }
    }
}
