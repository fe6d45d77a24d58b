/*
 * Runnable that sets up the sync account using the context held statically in SyncAccountHolder.
 */
package unnamed;

/**
 * 执行同步账号的设置
 */
public final class DispatchRunnable2 implements Runnable {

    @Override
    public void run() {
        SyncAccountHelper.setupSyncAccount(SyncAccountHolder.context);
    }
}
