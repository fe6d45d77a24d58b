/*
 * Lazily creates one shared instance using double-checked locking. The volatile field lets other
 * threads see the finished object.
 */
package unnamed;

import android.content.Context;

public class ThreadSafeSingleton {
    
    public static volatile ThreadSafeSingleton instance;
    
    public static ThreadSafeSingleton getInstance(Context context) {
        if (instance == null) {
            synchronized (ThreadSafeSingleton.class) {
                // The second check inside the lock stops two threads that both passed the outer
                // check from each creating an instance.
                if (instance == null) {
                    instance = new ThreadSafeSingleton();
                }
            }
        }
        return instance;
    }
}
