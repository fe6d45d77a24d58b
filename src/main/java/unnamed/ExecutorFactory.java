/*
 * Returns FileDownloader's default thread pool for the given thread count, with thread names built
 * from prefix.
 */
package unnamed;

import com.liulishuo.filedownloader.util.FileDownloadExecutors;

import java.util.concurrent.Executor;

/**
 * 下载模块的线程池：固定线程数，线程名以 prefix 开头，空闲时线程会回收
 */
public final class ExecutorFactory {

    private ExecutorFactory() {
    }

    public static Executor newThreadPool(int threadCount, String prefix) {
        return FileDownloadExecutors.newDefaultThreadPool(threadCount, prefix);
    }
}
