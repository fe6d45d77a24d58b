/*
 * Bundles the parameters, backend config and optional channel id of one news request, and works
 * out the numeric channel to request.
 */
package unnamed;

import android.text.TextUtils;

import com.xm.ark.content.base.ContentLog;
import com.xm.ark.content.base.info.InfoParams;
import com.xm.ark.content.base.model.ContentConfig;
import com.xm.ark.content.base.model.IContentConstants;

/**
 * 一次百度资讯请求：接入参数、后台配置和频道
 */
public final class InfoRequest {

    public final InfoParams params;
    public final ContentConfig config;
    public final String channelId;

    public InfoRequest(InfoParams params, ContentConfig config, String channelId) {
        this.params = params;
        this.config = config;
        this.channelId = channelId;
    }

    /**
     * 请求的频道：指定的频道，否则取后台配置的第一个频道
     */
    public int getChannelId() {
        // A non-numeric id such as "abc" is logged and then falls through to the config's channel.
        // With no config, the default channel constant is used. An id of "12" returns 12.
        if (!TextUtils.isEmpty(channelId)) {
            try {
                return Integer.parseInt(channelId);
            } catch (NumberFormatException e) {
                ContentLog.developE(e);
            }
        }
        return config == null ? IContentConstants.DEFAULT_CHANNEL_BAIDU : config.getChannelId();
    }
}
