/*
 * Reward video worker that keeps all of RewardVideoAdWorker's behaviour and only reports its ad
 * source type as REWARD_VIDEO.
 */
package unnamed;

import android.content.Context;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.global.AdSourceType;

public class RewardVideoAdWorker3 extends RewardVideoAdWorker {
    public RewardVideoAdWorker3(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String channel) {
        // All constructor arguments pass unchanged to the superclass.
        super(ctx, adSource, positionConfigItem, adListener, adWorkerParams, channel);
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.REWARD_VIDEO;
    }
}
