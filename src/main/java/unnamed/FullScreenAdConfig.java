/*
 * Reuses the parent worker's loading and showing unchanged. Only the ad source type it reports is
 * different.
 */
package unnamed;

import android.content.Context;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.global.AdSourceType;

/**
 * 快手全屏视频（按全屏视频统计；{@link KsFullScreenVideoWorker} 按激励视频统计）
 */
public class FullScreenAdConfig extends KsFullScreenVideoWorker {

    /**
     * Passes every argument through unchanged; the subclass adds no state of its own.
     */
    public FullScreenAdConfig(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem,
                              IAdListener adListener, AdWorkerParams adWorkerParams, String channel) {
        super(ctx, adSource, positionConfigItem, adListener, adWorkerParams, channel);
    }

    /**
     * Returning FULL_VIDEO here puts these ads under full-screen video in statistics instead of
     * the parent's type.
     */
    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FULL_VIDEO;
    }
}
