/*
 * Builds and configures a Baidu NativeCPUManager for one content channel from an InfoRequest, and
 * routes its callbacks to an InfoNativeListener. The constructor returns early when the request
 * config has no sourceId: it reports the error to the listener and the log, and cpuManager stays
 * null. Otherwise each loaded IBasicCPUData is wrapped in a BaiduInfoData tagged with the request
 * config. The show statistic is reported once per loader, and the list is handed on under the
 * channel id. Page size, timeout, font size, dark mode and per-channel options are set on the
 * manager, but this code starts no load.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.mobads.sdk.api.CPUAdRequest;
import com.baidu.mobads.sdk.api.CpuLpFontSize;
import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.baidu.mobads.sdk.api.NativeCPUManager;
import com.xm.ark.content.baidu.R;
import com.xm.ark.content.base.ContentLog;
import com.xm.ark.content.base.info.InfoData;
import com.xm.ark.content.base.info.InfoNativeListener;
import com.xm.ark.content.base.info.InfoTextSize;
import com.xm.ark.content.base.module.IBaiduModule;
import com.xm.ark.content.base.module.Module;
import com.xm.ark.content.base.network.stat.ContentStatistics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @Description: 内容加载器[百度]
 */
public final class BaiduInfoLoader {

    /**
     * 百度信息流管理类
     */
    public NativeCPUManager cpuManager;

    /**
     * 内容Id
     */
    public int infoId;

    /**
     * 加载失败时递减
     */
    public int errorCount = 0;

    /**
     * 是否需要上报展示事件(只需要一次)
     */
    public boolean needShowStat;

    /**
     * The listener may be null, and every use checks it first; request.config and request.params
     * are read without null checks.
     */
    public BaiduInfoLoader(
            Context context,
            InfoRequest request,
            InfoNativeListener listener) {
        infoId = request.getChannelId();
        String sourceId = request.config.sourceId;
        if (TextUtils.isEmpty(sourceId)) {
            if (listener != null) {
                listener.onLoadedContentError("请在后台配置资源位(百度appId)");
            }
            ContentLog.e("info_baidu", "请在后台配置资源位(百度appId)");
            return;
        }
        // This is set only after the sourceId check, so a loader that returned early never reports
        // the show event.
        needShowStat = true;
        final BaiduCpuAdListener baiduCpuAdListener = new BaiduCpuAdListener() {
            @Override
            public void onAdLoaded(List<IBasicCPUData> list) {
                // An empty result list is dropped without a listener call or a statistic.
                if (!list.isEmpty()) {
                    ArrayList<InfoData> infoDataList = new ArrayList<>();
                    for (IBasicCPUData data : list) {
                        BaiduInfoData baiduInfoData = new BaiduInfoData(data);
                        baiduInfoData.config = request.config;
                        infoDataList.add(baiduInfoData);
                    }
                    // The flag is cleared after the first non-empty batch, so later pages from the
                    // same manager do not send Hummer_info_show again.
                    if (needShowStat) {
                        ContentStatistics.newRequest("Hummer_info_show")
                                .config(request.config)
                                .request23();
                        needShowStat = false;
                    }
                    if (listener != null) {
                        // The channel id goes out as a string, so channel 1080 becomes "1080".
                        listener.onLoadedContent(String.valueOf(infoId), infoDataList);
                    }
                }
            }

            @Override
            public void onAdError(String message, int errorCode) {
                ContentLog.e("info_baidu", "请求错误无内容&广告" + errorCode + " : " + message);
                if (listener != null) {
                    if (!TextUtils.isEmpty(message)) {
                        // A host-resolution failure in the message is replaced with the localized
                        // network error string, read through the Baidu module's application
                        // context. Any other message, including an empty or null one, is forwarded
                        // unchanged.
                        if(message.contains("java.net.UnknownHostException: Unable to resolve host")){
                            listener.onLoadedContentError(
                                    Module.get(IBaiduModule.class).getApplicationContent().getString(R.string.content_sdk_error_message_network_error));
                        }else{
                            listener.onLoadedContentError(message);
                        }
                    }else{
                        listener.onLoadedContentError(message);
                    }
                }
                // errorCount starts at 0 and drops by one per error callback; nothing here resets
                // it.
                errorCount--;
            }

            // The landing-page event and exit callbacks are intentionally empty.
            @Override
            public void onLpCustomEventCallBack(HashMap<String, Object> hashMap, NativeCPUManager.DataPostBackListener dataPostBackListener) {

            }

            @Override
            public void onExitLp() {

            }
        };

        cpuManager = new NativeCPUManager(context, sourceId, baiduCpuAdListener);
        cpuManager.setPageSize(request.params.getPageSize());
        cpuManager.setRequestTimeoutMillis(request.params.getRequestTimeout());
        CPUAdRequest.Builder builder = new CPUAdRequest.Builder();
        builder.setCustomUserId(AppContextHolder.getUserId());
        // SMALL and LARGE map to the matching Baidu sizes; every other InfoTextSize value falls
        // back to REGULAR.
        builder.setLpFontSize(
                request.params.getTextSize() == InfoTextSize.SMALL ? CpuLpFontSize.SMALL :
                        request.params.getTextSize() == InfoTextSize.LARGE ? CpuLpFontSize.LARGE : CpuLpFontSize.REGULAR);
        builder.setLpDarkMode(request.params.isDarkMode());
        // 按内容Id附加频道参数
        int channelId = request.getChannelId();
        // Channel 1080 gets the local city and channel 1090 gets list scene 19; all other channels
        // get neither setting.
        if (channelId == 1080) {
            builder.setCityIfLocalChannel(request.params.getLocalCity());
        } else if (channelId == 1090) {
            builder.setListScene(19);
        }
        cpuManager.setRequestParameter(builder.build());
    }

}
