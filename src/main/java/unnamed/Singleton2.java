/*
 * Lazily creates one shared Singleton2, locking on the class the first time through.
 */
package unnamed;

public class Singleton2 {
    public static Singleton2 instance;

    public static Singleton2 getInstance() {
        if (instance == null) {
            synchronized (Singleton2.class) {
                // Checked again inside the lock because another thread may have created the
                // instance while this one waited.
                if (instance == null) {
                    instance = new Singleton2();
                }
            }
        }
        return instance;
    }
}
