/*
 * Produces random identifiers: a nine-digit integer, and an MD5-hashed session string mixing the
 * Android ID with a random UUID and the current clock values.
 */
package com.xm.ark.base.utils;

import android.app.Application;
import android.os.SystemClock;

import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.utils.device.Machine;
import com.xm.ark.base.utils.device.Md5Utils;

import java.util.Random;
import java.util.UUID;

import unnamed.AdLogFormatter;

public final class SceneUtil {

    public static int newRandomIdInt() {
        Random random = new Random(System.nanoTime());
        int min = 100000000;
        int max = 999999999;
        // nextInt(899999999) gives 0 to 899999998, so results run from 100000000 to 999999998, and
        // 999999999 is never returned.
        return random.nextInt(max - min) + min;
    }

    public static String newSessionId() {
        String androidId = "";
        try {
            IModuleSceneAdService iModuleSceneAdService = ModuleService.getService(IModuleSceneAdService.class);
            Application application = iModuleSceneAdService.getApplication();
            androidId = Machine.getDeviceAndroidId(application);
        } catch (Exception ignore) {

        }
        return Md5Utils.MD5Encode(AdLogFormatter.toBuilder(androidId)
                .append(UUID.randomUUID().toString())
                .append(System.currentTimeMillis())
                .append(SystemClock.elapsedRealtimeNanos())
                .toString());
    }
}
