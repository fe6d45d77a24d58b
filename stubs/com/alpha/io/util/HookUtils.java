// Stand-in for com.alpha.io.util.HookUtils (an unserved keep-alive/plugin SDK): the orientation hook is not needed here.
package com.alpha.io.util;

import android.app.Activity;

public class HookUtils {

    public static void hookOrientation(Activity activity) {
    }
}
