/*
 * Adapts a Kuaishou KsNativeAd to the SDK's NativeAd type. Getters map the title, description,
 * button text, icon, source, images and app flag onto Kuaishou fields. Registration hooks
 * Kuaishou's interaction callbacks to notifyAdClick and notifyAdShow. The single-view doRegister
 * wraps its view in a list and routes it to the list version, which picks a container when none is
 * given.
 */
package unnamed;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.kwad.components.core.internal.api.KSAdVideoPlayConfigImpl;
import com.kwad.sdk.api.KsImage;
import com.kwad.sdk.api.KsNativeAd;
import com.xm.ark.adcore.ad.data.result.NativeAd;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.base.utils.log.LogUtils;
import com.xm.ark.kuaishoucore.R;

import java.util.ArrayList;
import java.util.List;

public class KuaishouNativeAd extends NativeAd<KsNativeAd> {

    public KuaishouNativeAd(KsNativeAd object, IAdListener listener) {
        super(object, listener);
    }

    @Override
    public void unRegisterView() {

    }

    @Override
    public int getAdTag() {
        // Returns a drawable resource ID used as the ad-source badge.
        return R.drawable.sceneadsdk_kuaishow_ks_ad_tag;
    }

    @Override
    public String getSourceType() {
        return StringDecoder.decode("");
    }


    @Override
    public List<String> getImageUrlList() {
        // The list is built on the first call and reused afterwards; if the ad has no image list,
        // the cached result is an empty list rather than null.
        if (mImageUrlList == null) {
            mImageUrlList = new ArrayList<>();
            List<KsImage> images = mNativeAdObj.getImageList();
            if (images != null) {
                for (KsImage image : images) {
                    mImageUrlList.add(image.getImageUrl());
                }
            }
        }
        return mImageUrlList;
    }

    @Override
    public String getTitle() {
        return mNativeAdObj.getAppName();
    }

    @Override
    public String getDescription() {
        return mNativeAdObj.getAdDescription();
    }

    @Override
    public String getBtnText() {
        String desc = mNativeAdObj.getActionDescription();
        // A null or empty action text falls back to a fixed default label.
        if (TextUtils.isEmpty(desc)) {
            desc = StringDecoder.decode("");
        }
        return desc;
    }

    @Override
    public String getIconUrl() {
        return mNativeAdObj.getAppIconUrl();
    }

    @Override
    public String getSource() {
        return mNativeAdObj.getAdSource();
    }

    @Override
    public boolean isIsApp() {
        // Interaction type 1 is treated as an app ad; every other type reports false.
        return mNativeAdObj.getInteractionType() == 1;
    }

    @Override
    public View getAdvancedView() {
        final KSAdVideoPlayConfigImpl impl = new KSAdVideoPlayConfigImpl();
        // The video view is created with sound disabled and built with the application context.
        impl.setVideoSoundEnable(false);
        return mNativeAdObj.getVideoView(AdSdkCore.getAppContext(), impl);
    }

    @Override
    public void doRegister(@NonNull ViewGroup adContainer, @NonNull List<View> clickViews) {
        // Registration is skipped when the ad object is missing or no click views are given, even
        // though the parameters are annotated NonNull.
        if (mNativeAdObj != null && clickViews != null && clickViews.size() > 0) {
            // With no container, the first click view is used if it is a ViewGroup, otherwise its
            // parent; a view with no parent leaves the container null.
            if (adContainer == null) {
                View view = clickViews.get(0);
                if (view instanceof ViewGroup) {
                    adContainer = ((ViewGroup) view);
                } else if (view.getParent() != null) {
                    adContainer = ((ViewGroup) view.getParent());
                } else {
                    adContainer = null;
                }
            }

            mNativeAdObj.registerViewForInteraction(adContainer, clickViews, new KsNativeAd.AdInteractionListener() {
                @Override
                public void onAdClicked(View view, KsNativeAd ksNativeAd) {
                    // Kuaishou click and show events are forwarded to the base class notifiers.
                    notifyAdClick();
                }

                @Override
                public void onAdShow(KsNativeAd ksNativeAd) {
                    notifyAdShow();
                }

                @Override
                public boolean handleDownloadDialog(DialogInterface.OnClickListener onClickListener) {
                    // Returns false, so this listener does not take over the download dialog.
                    return false;
                }

                @Override
                public void onDownloadTipsDialogShow() {

                }

                @Override
                public void onDownloadTipsDialogDismiss() {

                }
            });

        }
    }

    /**
     * @param adContainer 广告容器，必传
     * @param clickView 目前不支持传多个
     */
    @Override
    public void doRegister(@NonNull ViewGroup adContainer, @NonNull View clickView) {
        //为了区分doRegister(@NonNull ViewGroup adContainer,@NonNull List<View> clickViews)，采用反射方法判断是否有实现对应方法
        boolean hasRealRegister = false;
        try {
            // The reflective lookup checks NativeAd itself for a declared method taking a
            // ViewGroup and a List; the fallback below runs only if that lookup throws
            // NoSuchMethodException.
            NativeAd.class.getDeclaredMethod(StringDecoder.decode(""), ViewGroup.class, List.class);
            hasRealRegister = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        if (!hasRealRegister) {
            LogUtils.logw(null, StringDecoder.decode(""));
            // Wraps the single view in a one-element list and delegates to the list overload
            // above.
            List<View> clickViews = new ArrayList<>();
            clickViews.add(clickView);
            doRegister(adContainer, clickViews);
        }

    }
}
