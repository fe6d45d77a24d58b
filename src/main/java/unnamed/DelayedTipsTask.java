/*
 * Delayed task that shows the given tips text as a long toast through the application context.
 */
package unnamed;

import android.widget.Toast;

/**
 * 调试广告检查未通过：稍后再提示一次
 */
public final class DelayedTipsTask implements Runnable {
    public final String tips;

    public DelayedTipsTask(String tips) {
        this.tips = tips;
    }

    @Override
    public void run() {
        Toast.makeText(AdSdkCore.getAppContext(), tips, Toast.LENGTH_LONG).show();
    }
}
