/*
 * Supplies default handlers for three Baidu native CPU ad callbacks that only write debug log
 * lines; subclasses must supply any other callbacks the interface requires.
 */
package unnamed;

import com.baidu.mobads.sdk.api.NativeCPUManager;
import com.xm.ark.content.base.ContentLog;

public abstract class BaiduCpuAdListener implements NativeCPUManager.CPUAdListener {
    @Override
    public void onVideoDownloadSuccess() {
        ContentLog.developD("info_baidu", "预留接口，视频物料缓存成功");
    }

    @Override
    public void onVideoDownloadFailed() {
        ContentLog.developD("info_baidu", "预留接口，视频物料缓存失败");
    }

    @Override
    public void onDisLikeAdClick(int reason, String description) {
        ContentLog.developD("info_baidu", "不感兴趣:" + description);
    }
}
