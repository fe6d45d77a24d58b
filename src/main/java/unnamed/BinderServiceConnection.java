/*
 * Receives a bound service's binder and hands it over through binderQueue, which holds at most one
 * binder. The hand-off runs on a shared pool of up to three threads, so onServiceConnected returns
 * at once.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class BinderServiceConnection implements ServiceConnection {
    /**
     * Idle threads end after 60 seconds; once 2048 tasks are queued and three threads are busy,
     * new tasks are dropped without an error.
     */
    public static final ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 3, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue(2048), new ThreadPoolExecutor.DiscardPolicy());
    public boolean bound = false;
    /**
     * With capacity 1, offer returns false and drops a new binder while an earlier one is still
     * unclaimed.
     */
    public final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue(1);

    @Override
    public final void onServiceConnected(ComponentName name, IBinder binder) {
        executor.execute(new Runnable() {
            @Override
            public final void run() {

                try {
                    long currentTimeMillis = System.currentTimeMillis();
                    BinderServiceConnection.this.binderQueue.offer(binder);
                    return;
                } catch (Throwable e) {
                    e.getClass().getSimpleName();
                }
            }
        });
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        long currentTimeMillis = System.currentTimeMillis();
    }
}
