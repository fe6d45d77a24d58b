/*
 * Runnable that finishes the given AdPageActivity when run, so it can be posted to close the ad
 * page later and return to the page beneath.
 */
package unnamed;

import com.quavafen.template.module.launch.AdPageActivity;

/**
 * 热启动开屏结束：关闭广告页，回到原来的页面
 */
public final class AdPageFinishCallback implements Runnable {
    public final AdPageActivity activity;

    public AdPageFinishCallback(AdPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.finish();
    }
}
