/*
 * Result callback for an ad-position config request: one method receives the loaded
 * PositionConfigBean, the other an error code and message.
 */
package unnamed;

import com.xm.ark.adcore.ad.data.PositionConfigBean;

/**
 * 广告位配置请求的结果回调
 */
public interface AdRequestConfig2 {
    void onConfigLoaded(PositionConfigBean configBean);

    void onConfigFailed(int errCode, String errMessage);
}
