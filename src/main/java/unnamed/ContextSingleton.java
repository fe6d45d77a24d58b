/*
 * Holds one application-wide Context, created on the first getInstance call.
 */
package unnamed;

import android.content.Context;

public class ContextSingleton {
    public Context context;
    public static ContextSingleton instance;

    public ContextSingleton(Context context) {
        // The application context avoids keeping an Activity alive.
        this.context = context.getApplicationContext();
    }

    /**
     * Later calls return the first instance and ignore the context passed in.
     */
    public static ContextSingleton getInstance(Context context) {
        if (instance == null) {
            synchronized (ContextSingleton.class) {
                if (instance == null) {
                    instance = new ContextSingleton(context);
                }
            }
        }
        return instance;
    }
}
