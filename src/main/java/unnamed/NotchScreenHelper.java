/*
 * On Android P and later, sets an activity's window to lay out into the display cutout. On Android
 * O and O_MR1, for one decoded brand only, it reads a value through a class loaded by reflection.
 * If that value matches a decoded string, it calls a Window method by reflection with the int
 * 0x300.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Method;

public class NotchScreenHelper {

    public static void applyNotchScreen(Activity activity) {
        int sdkInt = Build.VERSION.SDK_INT;

        if (sdkInt >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams params = activity.getWindow().getAttributes();
            // SHORT_EDGES lets the window's content extend into the cutout area on the screen's
            // short edges.
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            activity.getWindow().setAttributes(params);
        }

        if ((sdkInt == Build.VERSION_CODES.O || sdkInt == Build.VERSION_CODES.O_MR1) && Build.BRAND.equals(StringDecoder.decode(""))) {
            String key = StringDecoder.decode("");
            String val = StringDecoder.decode("");
            try {
                @SuppressLint("PrivateApi")
                Class spClass = Class.forName(StringDecoder.decode(""));
                Method method = spClass.getMethod(StringDecoder.decode(""), String.class, String.class);
                // Invokes the looked-up method with key and the current val as its two String
                // arguments, and the cast result replaces val. If anything throws, val keeps its
                // decoded starting value.
                val = (String) method.invoke(spClass, key, val);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (val.equals(StringDecoder.decode(""))) {
                try {
                    Method getMethod = Window.class.getMethod(StringDecoder.decode(""), int.class);
                    // The argument is 0x100 | 0x200 = 0x300. A failed lookup or call is only
                    // printed.
                    getMethod.invoke(activity.getWindow(), 0x00000100 | 0x00000200);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
