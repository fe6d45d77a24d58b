/*
 * Adapts a Baidu NativeResponse, held in mNativeAdObj, to the shared NativeAd contract, so callers
 * read the title, description, icon, images, brand and button text through common getters. For
 * video responses it builds and renders one XNativeView on first request and reuses it afterwards.
 * Registering views hands the container and click views to the response. Its click and exposure
 * callbacks are relayed to notifyAdClick and notifyAdShow, and the impression is recorded against
 * the container when exposure happens.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.XNativeView;
import com.xm.ark.adcore.ad.data.result.NativeAd;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.baiducore.R;
import com.xm.ark.base.utils.log.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 百度信息流
 */
public class BaiduNativeAd extends NativeAd<NativeResponse> {
    /**
     * Created on the first getAdvancedView call for a video response and returned unchanged
     * afterwards; stays null for non-video responses.
     */
    public XNativeView nativeView;
    /**
     * Used only to construct the video view; button labels are resolved through the application
     * context instead.
     */
    public final Context context;

    public BaiduNativeAd(Context context, NativeResponse nativeResponseObj, IAdListener listener) {
        super(nativeResponseObj, listener);
        this.context = context;
    }

    @Override
    public String getTitle() {
        return mNativeAdObj.getTitle();
    }

    @Override
    public String getDescription() {
        return mNativeAdObj.getDesc();
    }

    @Override
    public String getIconUrl() {
        return mNativeAdObj.getIconUrl();
    }

    @Override
    public List<String> getImageUrlList() {
        // Built once and cached in the inherited field, so later calls return the same list. A
        // non-empty single image URL wins, and the multi-picture list is used only when that URL
        // is empty. For example, a response with image URL "a" and three multi-picture URLs yields
        // ["a"]; with neither, the list stays empty.
        if (mImageUrlList == null) {
            mImageUrlList = new ArrayList<>();
            if (!TextUtils.isEmpty(mNativeAdObj.getImageUrl())) {
                mImageUrlList.add(mNativeAdObj.getImageUrl());
            } else if (mNativeAdObj.getMultiPicUrls() != null && mNativeAdObj.getMultiPicUrls().size() > 0) {
                mImageUrlList.addAll(mNativeAdObj.getMultiPicUrls());
            }
        }
        return mImageUrlList;
    }

    @Override
    public View getAdvancedView() {
        // 非视频不处理
        if (TextUtils.isEmpty(mNativeAdObj.getVideoUrl()) || mNativeAdObj.getDuration() <= 0) {
            LogUtils.logi(null, StringDecoder.decode(""));
            return null;
        }

        // Configured and rendered only once, with a gray progress bar one dp high over a black
        // background, then bound to the wrapped response.
        if (nativeView == null) {
            nativeView = new XNativeView(context);
            nativeView.setShowProgress(true); // 显示进度条
            nativeView.setProgressBarColor(Color.GRAY);
            nativeView.setProgressBackgroundColor(Color.BLACK);
            nativeView.setProgressHeightInDp(1);
            nativeView.setNativeItem(mNativeAdObj);
            nativeView.render();
        }
        return nativeView;
    }

    @Override
    public String getSourceType() {
        return StringDecoder.decode("");
    }

    @Override
    public String getSource() {
        return mNativeAdObj.getBrandName();
    }

    @Override
    public boolean isIsApp() {
        // Action type 2 is treated as an app download ad, which in turn picks the button label in
        // getBtnText.
        return mNativeAdObj.getAdActionType() == 2;
    }

    @Override
    public String getBtnText() {
        // The download label is used for app ads and the detail label for all others.
        int resId = isIsApp() ? R.string.baidu_ad_btn_ad_download : R.string.baidu_ad_btn_ad_detail;
        return AdSdkCore.getAppContext().getResources().getString(resId);
    }

    @Override
    public String getAdTagUrl() {
        LogUtils.logi(null, StringDecoder.decode("") + mNativeAdObj.getBaiduLogoUrl());
        return mNativeAdObj.getBaiduLogoUrl();
    }

    @Override
    public int getAdTag() {
        return R.mipmap.sceneadsdk_module_baidu_ad_logo;
    }

    @Override
    public void doRegister(@NonNull ViewGroup container, @NonNull List<View> clickViews) {
        // Nothing is registered without a response or at least one click view.
        if (mNativeAdObj == null || clickViews == null || clickViews.size() <= 0) {
            return;
        }

        // Without a container, the first click view is used if it is itself a ViewGroup; otherwise
        // its parent is cast to ViewGroup.
        if (container == null) {
            View firstView = clickViews.get(0);
            if (firstView instanceof ViewGroup) {
                container = (ViewGroup) firstView;
            } else if (firstView.getParent() != null) {
                container = (ViewGroup) firstView.getParent();
            } else {
                container = null;
            }
        }

        // Captured so the exposure callback records the impression against this same container.
        View msgView = container;
        // The same list is passed for both view roles the response accepts.
        mNativeAdObj.registerViewForInteraction(container, clickViews, clickViews, new NativeResponse.AdInteractionListener() {
            @Override
            public void onAdUnionClick() {
                LogUtils.logw(null, StringDecoder.decode(""));
            }

            @Override
            public void onAdClick() {
                LogUtils.logw(null, StringDecoder.decode(""));
                notifyAdClick();
            }

            @Override
            public void onADExposureFailed(int reason) {
            }

            @Override
            public void onADExposed() {
                LogUtils.logw(null, StringDecoder.decode(""));
                // The impression is recorded before the shared show notification goes out.
                mNativeAdObj.recordImpression(msgView);
                notifyAdShow();
            }

            @Override
            public void onADStatusChanged() {
                LogUtils.logw(null, StringDecoder.decode(""));
            }
        });
    }

    @Override
    public void doRegister(@NonNull ViewGroup container, @NonNull View clickView) {
        // The inherited list overload is looked up by reflection on NativeAd. Only if that lookup
        // throws NoSuchMethodException is the single view wrapped in a one-element list and passed
        // to the list overload.
        boolean hasMethod = false;
        try {
            NativeAd.class.getDeclaredMethod(StringDecoder.decode(""), ViewGroup.class, List.class);
            hasMethod = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

        if (!hasMethod) {
            LogUtils.logw(null, StringDecoder.decode(""));
            List<View> viewList = new ArrayList<>();
            viewList.add(clickView);
            doRegister(container, viewList);
        }
    }

    @Override
    public void unRegisterView() {

    }

}
