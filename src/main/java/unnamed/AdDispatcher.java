/*
 * Handler run after an ad shows, or at other moments with no ad. It reports each outcome as text
 * through LogCallback.
 */
package unnamed;

import com.xm.ark.adcore.ad.loader.AdLoader;

/**
 * 广告展示后的处理器，由 {@link InterceptorChain} 依次调用
 */
public interface AdDispatcher {

    /**
     * 广告展示后回调
     */
    void onAdShow(AdLoader adLoader, LogCallback callback);

    /**
     * 非广告展示的时机（如定时任务）回调
     */
    void dispatch(LogCallback callback);

    /**
     * 上报自定义事件所用的编码
     */
    int getCode();

    /**
     * 处理结果的回调，结果以字符串上报
     */
    interface LogCallback {
        void onLog(String message);
    }
}
