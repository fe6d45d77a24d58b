/*
 * Runnable that tells an image-loading task's listener that loading was cancelled, passing the
 * task's URI and the view wrapped by its image target.
 */
package unnamed;

import com.nostra13.universalimageloader.core.LoadAndDisplayImageTask;

public class CancelLoadingRunnable implements Runnable {
    public final LoadAndDisplayImageTask task;

    public CancelLoadingRunnable(LoadAndDisplayImageTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        LoadAndDisplayImageTask loadAndDisplayImageTask = task;
        loadAndDisplayImageTask.listener.onLoadingCancelled(loadAndDisplayImageTask.uri, task.imageAware.getWrappedView());
    }
}
