/*
 * Base for Kuaishou ad loaders: after the core loader finishes init, loadAfterInit calls
 * startLoadTimer, which subclasses override to start their request. createSceneBuilder builds the
 * scene from the position id, and runWhenSdkReady runs a request only when this loader's ad source
 * reports ready, otherwise posting a failure to the UI thread. requestNativeAd combines both for a
 * native ad.
 */
package unnamed;

import android.content.Context;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.base.utils.thread.ThreadUtils;

/**
 * 快手广告加载器的基类：广告位的场景参数，快手 SDK 就绪后才发起加载
 */
public abstract class BaseRewardWorker extends AdLoader {

    public BaseRewardWorker(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem,
                            IAdListener adListener, AdWorkerParams adWorkerParams, String sceneAdId) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, sceneAdId);
    }

    @Override
    public void loadAfterInit() {
        startLoadTimer();
    }

    /**
     * 发起加载，由各广告类型实现
     */
    public void startLoadTimer() {
    }

    /**
     * 本广告位的场景参数，广告位 id 不是数字时为 0（SDK 会回调加载失败）
     */
    public KsScene.Builder createSceneBuilder() {
        long posId;
        try {
            // A numeric id such as "123456" parses to 123456; any text that is not a valid long
            // lands in the catch.
            posId = Long.parseLong(positionId);
        } catch (NumberFormatException e) {
            posId = 0;
        }
        return new KsScene.Builder(posId);
    }

    /**
     * 快手 SDK 已初始化则执行加载任务，否则加载失败、加载下一个广告源
     */
    public void runWhenSdkReady(Runnable loadTask) {
        AdSource source = getSource();
        // A missing source counts as not ready.
        if (source != null && source.isReady()) {
            loadTask.run();
        } else {
            // The failure goes through TimeoutLoadRunnable on the UI thread with the
            // FAILED_NOT_SOURCE_SDK code as text, so failure listeners run on the main thread.
            ThreadUtils.runInUIThread(new TimeoutLoadRunnable(this, String.valueOf(FAILED_NOT_SOURCE_SDK), StringDecoder.decode("")));
        }
    }

    /**
     * 加载一条自渲染广告
     */
    public void requestNativeAd(final KsLoadManager.NativeAdListener listener) {
        runWhenSdkReady(new Runnable() {
            @Override
            public void run() {
                // The scene is built when the task runs, so positionId is read at load time.
                KsAdSDK.getLoadManager().loadNativeAd(createSceneBuilder().build(), listener);
            }
        });
    }
}
