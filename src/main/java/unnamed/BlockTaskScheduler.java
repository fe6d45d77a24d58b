/*
 * Runs completion tasks in batches. Queued tasks wait in pendingTasks, and dispatchPending moves a
 * batch into runningTasks under lock and posts it to the main looper. The handler then sends each
 * async task to a five-thread pool and completes the rest on the main thread. After a batch is
 * handed off, the handler clears runningTasks and calls dispatchPending again, so batches follow
 * one another until the queue is empty.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;

public class BlockTaskScheduler {

    public static final Executor blockExecutor = ExecutorFactory.newThreadPool(5, "BlockCompleted");

    public static class MessageCallback implements Handler.Callback {

        @Override
        public boolean handleMessage(Message message) {
            // A what of 1 completes one task on the main thread; a what of 2 carries the whole
            // batch list posted by dispatchPending.
            if (message.what == 1) {
                CompletionTask blockRelease = (CompletionTask) message.obj;
                blockRelease.dispatchCompleted();
            } else if (message.what == 2) {
                ArrayList<CompletionTask> runningTasks = (ArrayList<CompletionTask>) message.obj;

                for (CompletionTask task : runningTasks) {
                    if (!tryRunTask(task)) {
                        task.dispatchCompleted();
                    }
                }
                // Clearing must come before dispatchPending, which returns early while
                // runningTasks is non-empty; without it no further batch would ever be posted.
                runningTasks.clear();

                InstanceHolder.INSTANCE.dispatchPending();
            }
            return true;
        }
    }

    /**
     * Holder idiom: INSTANCE is created by JVM class initialization on the first access to
     * InstanceHolder.
     */
    public static final class InstanceHolder {
        public static final BlockTaskScheduler INSTANCE = new BlockTaskScheduler();
    }

    public final ArrayList<CompletionTask> runningTasks = new ArrayList<>();
    public final Handler mainHandler = new Handler(Looper.getMainLooper(), new MessageCallback());
    public final LinkedBlockingQueue<CompletionTask> pendingTasks = new LinkedBlockingQueue<CompletionTask>();

    /**
     * Zero or less turns batching off; above zero it also sets the post delay in milliseconds.
     */
    public static int maxConcurrentTasks = 10;
    public static int batchSize = 5;

    public static boolean isConcurrencyLimited() {
        return maxConcurrentTasks > 0;
    }

    // Moves pending tasks into the running batch and posts it to the main thread.
    public final void dispatchPending() {
        int delayed;

        synchronized (lock) {
            if (!runningTasks.isEmpty()) {
                return;
            }

            if (pendingTasks.isEmpty()) {
                return;
            }

            if (!isConcurrencyLimited()) {
                pendingTasks.drainTo(runningTasks);
                delayed = 0;
            } else {
                // Example: with 12 pending, batchSize 5 and maxConcurrentTasks 10, five tasks move
                // to runningTasks, the message is delayed 10 ms, and seven stay queued for the
                // next round.
                delayed = maxConcurrentTasks;
                int runLength = Math.min(pendingTasks.size(), batchSize);

                for (int i = 0; i < runLength; i++) {
                    runningTasks.add(pendingTasks.remove());
                }
            }
        }
        mainHandler.sendMessageDelayed(mainHandler.obtainMessage(2, runningTasks), (long)delayed);
    }

    /**
     * Returns true when the task was handed to the pool; false tells the caller to complete it
     * itself on the current thread.
     */
    public static boolean tryRunTask(CompletionTask task) {
        if (task.isAsync()) {
            blockExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    task.dispatchCompleted();
                }
            });
            return true;
        }
        return false;
    }

    public final Object lock = new Object();
}
