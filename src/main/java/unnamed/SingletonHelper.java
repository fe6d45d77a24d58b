/*
 * Lazily creates one shared SingletonHelper on the first getInstance call, checking the field both
 * before and inside a class-level lock so that later calls skip the lock.
 */
package unnamed;

public class SingletonHelper {
    public static SingletonHelper instance;

    public static SingletonHelper getInstance() {
        if (instance == null) {
            synchronized (SingletonHelper.class) {
                if (instance == null) {
                    instance = new SingletonHelper();
                }
            }
        }
        return instance;
    }

}
