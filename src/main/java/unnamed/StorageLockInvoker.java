/*
 * Callback that casts its argument to the storage manager's computation type and returns the
 * result of invoking that computation's function.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager;

public class StorageLockInvoker implements DownloadCallback {
    @Override
    public Object invoke(Object param) {
        LockBasedStorageManager.O00O000O computation = (LockBasedStorageManager.O00O000O) param;
        return computation.o0O0Oo0.invoke();
    }
}
