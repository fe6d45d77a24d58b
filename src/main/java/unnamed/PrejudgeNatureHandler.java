/*
 * Singleton handler for the natural-traffic prejudgement result. A bean with a non-empty activity
 * channel is tracked and its nature flag is stored in ConfigCache. The gated step runs when a
 * launch config exists without autoRefresh and privacy is checked, or when the privacy prompt is
 * due and the channel is not nature. In that case code 200 leads to SDK setup and a channel
 * request, while any other code schedules StartupTask again after 5 seconds. A missing bean or
 * empty channel sets the flag to true and schedules the same retry.
 */
package unnamed;

import android.app.Application;
import android.text.TextUtils;

import com.xm.ark.deviceActivate.PrejudgeNatureBean;

/**
 * 处理自然量预判断结果
 */
public final class PrejudgeNatureHandler implements PrejudgeCallback {

    public static final PrejudgeNatureHandler INSTANCE = new PrejudgeNatureHandler();

    @Override
    public void onResult(PrejudgeNatureBean bean) {
        if (bean != null && !TextUtils.isEmpty(bean.activityChannel)) {
            String tag = StringDecoder.decode("");
            StringBuilder builder = new StringBuilder();
            builder.append(StringDecoder.decode(""));
            AdLogFormatter.appendValue(builder, bean.activityChannel, "");
            AnalyticsTracker.trackAdEvent(tag, builder.append(bean.isNatureChannel).toString());
            ConfigCache.setFlagValue(bean.isNatureChannel);

            AppHelper.LaunchConfig config = AppHelper.configHolder;
            if (config != null && !config.autoRefresh) {
                Application application = AdSdkCore.application;
                PrivacyManager sdkPrivacy = PrivacyManager.getInstance();
                if (sdkPrivacy.privacyChecked || (sdkPrivacy.shouldShowPrivacy() && !bean.isNature())) {
                    if (bean.code == 200) {
                        // The setup below runs only while ConfigCache.isFlagEnabled() is false;
                        // otherwise just an event is tracked.
                        if (!ConfigCache.isFlagEnabled()) {
                            AdSdkCore.initApplication(AppHelper.application, false);
                            AnalyticsTracker.trackAdEvent(StringDecoder.decode(""), StringDecoder.decode(""));
                            ConfigCache.setTextStored(bean.activityChannel);
                            AnalyticsHelper.reportChannel(bean.activityChannel);
                            ConfigCache.setFlagStored(true);

                            AppHelper.initAdSdk();
                            // The request carries the resolved channel and nature flag; if
                            // isFlagEnabled() is still false right after sending, an event is
                            // tracked and the request is cancelled at once.
                            AppHelper.adManager.sendRequest(AppHelper.application, true, bean.activityChannel, bean.isNatureChannel, new ResponseCallback());
                            if (!ConfigCache.isFlagEnabled()) {
                                AnalyticsTracker.trackAdEvent(StringDecoder.decode(""), StringDecoder.decode(""));
                                AppHelper.adManager.cancelRequest(AppHelper.application);
                            }
                        } else {
                            AnalyticsTracker.trackAdEvent(StringDecoder.decode(""), StringDecoder.decode(""));
                        }
                    } else {
                        AnalyticsTracker.trackAdEvent(StringDecoder.decode(""), StringDecoder.decode(""));
                        //获取渠道失败，5s后再次请求
                        ThreadHelper.postDelayedOnBackground(StartupTask.INSTANCE, 5 * 1000);
                    }
                    // Returning here skips the second tracking event below, which is reached only
                    // when the launch config or privacy gate is not met.
                    return;
                }
            }
            String tag2 = StringDecoder.decode("");
            StringBuilder builder2 = new StringBuilder();
            builder2.append(StringDecoder.decode(""));
            AdLogFormatter.appendValue(builder2, bean.activityChannel, "");
            AnalyticsTracker.trackAdEvent(tag2, builder2.append(bean.isNatureChannel).toString());
        } else {
            ConfigCache.setFlagValue(true);
            AnalyticsTracker.trackAdEvent(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            //获取渠道失败，5s后再次请求
            ThreadHelper.postDelayedOnBackground(StartupTask.INSTANCE, 5 * 1000);
        }
    }
}
