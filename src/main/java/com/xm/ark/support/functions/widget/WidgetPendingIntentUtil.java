/*
 * Builds click PendingIntents for widgets, either for the app's launcher activity or for a named
 * component class. Both methods map the IntentType value to request code 2 when it equals the
 * first decoded string and to 3 otherwise. Different request codes keep the two kinds from
 * matching one another, since FLAG_UPDATE_CURRENT updates an existing matching PendingIntent in
 * place.
 */
package com.xm.ark.support.functions.widget;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import unnamed.AdLogFormatter;
import unnamed.StringDecoder;

public class WidgetPendingIntentUtil {
    public static PendingIntent buildLaunchPendingIntent(Context context, @IntentType String type) {
        PackageManager packageManager = context.getPackageManager();
        // getLaunchIntentForPackage returns null when the package has no launcher activity, so
        // this method needs one to exist.
        Intent intent = packageManager.getLaunchIntentForPackage(context.getPackageName());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory(StringDecoder.decode(""));
        // Any other value, null included, gets request code 3, because equals on a null argument
        // returns false.
        int requestCode = (StringDecoder.decode("").equals(type)) ? 2 : 3;
        return AdLogFormatter.createPendingIntent(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT,
                context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT,
                context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public static PendingIntent buildComponentPendingIntent(Context context, @IntentType String type, String className) {
        Intent intent = new Intent();
        // className is resolved inside this app's own package through the context.
        intent.setComponent(new ComponentName(context, className));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        int requestCode = (StringDecoder.decode("").equals(type)) ? 2 : 3;
        return AdLogFormatter.createPendingIntent(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT,
                context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT,
                context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * SOURCE retention keeps the annotation out of class files; it only marks which constants are
     * expected.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface IntentType {
        String type3X1 = StringDecoder.decode("");
        String type1X1 = StringDecoder.decode("");
    }
}
