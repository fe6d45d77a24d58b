/*
 * Lazily creates one shared instance using double-checked locking over a volatile field.
 */
package unnamed;

public class Singleton {

    public static volatile Singleton instance;

    public static Singleton getInstance() {
        if (null == instance) {//avoid invoking synchronized method frequently
            synchronized (Singleton.class) {
                // The second check is needed because another thread may have created the instance
                // while this one waited for the lock.
                if (null == instance) {
                    instance = new Singleton();
                }
            }
        }
        return instance;
    }

}
