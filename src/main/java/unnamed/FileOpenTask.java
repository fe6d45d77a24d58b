/*
 * Runnable that posts an activity-close task to the UI thread, then tries to open the file at its
 * absolute path with the stored request code. When that attempt returns false, it opens the same
 * path through a second route with the fixed code 1002.
 */
package unnamed;

import android.app.Activity;

import com.xm.ark.base.utils.thread.ThreadUtils;

import java.io.File;

public final class FileOpenTask implements Runnable {
    public final Activity activity;
    public final File file;
    public final int requestCode;

    public FileOpenTask(Activity activity, File file, int i) {
        this.activity = activity;
        this.file = file;
        this.requestCode = i;
    }

    @Override
    public final void run() {
        Activity activity = this.activity;
        File file = this.file;
        int i = this.requestCode;
        ThreadUtils.runInUIThread(new ActivityCloseTask(activity));
        // The cast requires the activity to implement ContextHost, otherwise a ClassCastException
        // is thrown here.
        if (!RequestBuilderFactory.tryOpenFile(file.getAbsolutePath(), i, (ContextHost) activity)) {
            RequestBuilderFactory.openWithFallback(file.getAbsolutePath(), activity, 1002);
        }
    }
}
