/*
 * Switches an activity's status bar content between dark and light styles through reflection,
 * using names from StringDecoder. A static block resolves, once at class load, a boolean method on
 * Activity, a layout-params field and a View flag constant. Each failed lookup is printed and
 * leaves its slot null or zero. setStatusBarDark uses the Activity method when it was found.
 * Otherwise it edits the window attributes below API 23, or the decor view's system UI flags from
 * API 23 on.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class StatusBarHelper {
    public static Method setStatusBarLightMethod;
    public static Field layoutFlagsField;
    public static int systemUiLightFlag;

    static {
        try {
            Activity.class.getMethod(StringDecoder.decode(""), Integer.TYPE);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        try {
            Method declaredMethod = Activity.class.getMethod(StringDecoder.decode(""), Boolean.TYPE);
            setStatusBarLightMethod = declaredMethod;
        } catch (NoSuchMethodException e2) {
            e2.printStackTrace();
        }
        try {
            layoutFlagsField = WindowManager.LayoutParams.class.getField(StringDecoder.decode(""));
        } catch (NoSuchFieldException e3) {
            e3.printStackTrace();
        }
        try {
            Field field = View.class.getField(StringDecoder.decode(""));
            // The static field is read with a null receiver. If the lookup fails the flag stays 0,
            // and the flag edits below then leave visibility unchanged, since V|0 and V&~0 both
            // equal V.
            systemUiLightFlag = field.getInt(null);
        } catch (NoSuchFieldException e4) {
            e4.printStackTrace();
        } catch (IllegalAccessException e5) {
            e5.printStackTrace();
        }
    }


    public static void setStatusBarDark(Activity activity, boolean z) {
        Method method = setStatusBarLightMethod;
        // When the Activity method was found, it alone does the work. Success and failure both
        // return without trying the other paths.
        if (method != null) {
            try {
                method.invoke(activity, Boolean.valueOf(z));
                return;
            } catch (IllegalAccessException e) {
                e.printStackTrace();
                return;
            } catch (InvocationTargetException e2) {
                e2.printStackTrace();
                return;
            }
        }
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT < 23) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            String flagFieldName = StringDecoder.decode("");
            // Below API 23, two int fields of the window attributes are read by name: the first is
            // a bit mask, and the second holds the flags that mask is set into or cleared from.
            try {
                Field declaredField = attributes.getClass().getDeclaredField(flagFieldName);
                declaredField.setAccessible(true);
                int i = declaredField.getInt(attributes);
                Field declaredField2 = attributes.getClass().getDeclaredField(StringDecoder.decode(""));
                declaredField2.setAccessible(true);
                int i2 = declaredField2.getInt(attributes);
                // For true the mask bits are ORed in, and for false they are cleared. For example,
                // flags 0b0101 with mask 0b0010 become 0b0111 for true and stay 0b0101 for false.
                // The field is written only when its value changes.
                int i3 = !z ? i2 & (~i) : i2 | i;
                if (i2 != i3) {
                    declaredField2.setInt(attributes, i3);
                }
            } catch (NoSuchFieldException e3) {
                e3.printStackTrace();
            } catch (IllegalAccessException e4) {
                e4.printStackTrace();
            } catch (IllegalArgumentException e5) {
                e5.printStackTrace();
            } catch (Throwable th) {
                th.printStackTrace();
            }
        } else {
            View decorView = window.getDecorView();
            if (decorView != null) {
                int systemUiVisibility = decorView.getSystemUiVisibility();
                // From API 23 the light flag is ORed in for true, or masked out by its complement
                // for false. For example, with flag 0b1000, visibility 0b0011 becomes 0b1011 for
                // true and stays 0b0011 for false.
                int i4 = z ? systemUiLightFlag : ~systemUiLightFlag;
                if (z) {
                    i4 = systemUiVisibility | i4;
                } else {
                    i4 &= systemUiVisibility;
                }
                if (i4 != systemUiVisibility) {
                    decorView.setSystemUiVisibility(i4);
                }
                // Afterwards the resolved layout-params field is reset to 0 and the attributes are
                // reapplied, but only when the field was non-zero, which avoids a needless window
                // update.
                WindowManager.LayoutParams attributes2 = window.getAttributes();
                Field field = layoutFlagsField;
                if (field != null) {
                    try {
                        if (field.getInt(attributes2) != 0) {
                            layoutFlagsField.set(attributes2, 0);
                            window.setAttributes(attributes2);
                        }
                    } catch (IllegalAccessException e6) {
                        e6.printStackTrace();
                    }
                }
            }
        }
    }
}
