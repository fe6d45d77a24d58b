/*
 * Wraps a TTNativeAd behind the shared NativeAd getters, reading the icon and image URLs from its
 * TTImage objects and mapping its interaction type and button text. Registering views first
 * attaches an InstallDownloadListener built from the stored AdLoader. Both ordinary and creative
 * clicks are then routed to notifyAdClick, and the show callback to notifyAdShow. After
 * unRegisterView the wrapped ad is destroyed.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.xm.ark.adcore.ad.data.result.NativeAd;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.base.utils.log.LogUtils;
import com.xm.ark.csjcore.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 穿山甲信息流
 */
public class CsjNativeAd extends NativeAd<TTNativeAd> {

    /**
     * Handed to the download listener that doRegister attaches before registration.
     */
    public AdLoader adLoader;

    public CsjNativeAd(TTNativeAd nativeResponseObj, IAdListener listener, AdLoader adLoader) {
        super(nativeResponseObj, listener);
        this.adLoader = adLoader;
    }

    @Override
    public String getTitle() {
        return mNativeAdObj.getTitle();
    }

    @Override
    public String getDescription() {
        return mNativeAdObj.getDescription();
    }

    @Override
    public String getIconUrl() {
        // Returns null when the ad has no icon image.
        TTImage mTTImage = mNativeAdObj.getIcon();
        if (mTTImage != null) {
            return mTTImage.getImageUrl();
        }
        return null;
    }

    @Override
    public List<String> getImageUrlList() {
        // Built once and cached; it holds one URL per TTImage, in the ad's order, and stays empty
        // when the ad returns no image list.
        if (mImageUrlList == null) {
            mImageUrlList = new ArrayList<>();
            List<TTImage> mTTImages = mNativeAdObj.getImageList();
            if (mTTImages != null) {
                for (TTImage mTTImage : mTTImages) {
                    mImageUrlList.add(mTTImage.getImageUrl());
                }
            }
        }
        return mImageUrlList;
    }

    @Override
    public View getAdvancedView() {
        // The view comes straight from the ad object; nothing is built or cached here.
        return mNativeAdObj.getAdView();
    }

    @Override
    public String getSourceType() {
        return StringDecoder.decode("");
    }

    @Override
    public String getSource() {
        return mNativeAdObj.getSource();
    }

    @Override
    public boolean isIsApp() {
        // Interaction type 4 is treated as an app download ad.
        return mNativeAdObj.getInteractionType() == 4;
    }

    @Override
    public String getBtnText() {
        String buttonText = mNativeAdObj.getButtonText();
        // Falls back to a fixed label from StringDecoder when the ad supplies no button text.
        return TextUtils.isEmpty(buttonText) ? StringDecoder.decode("") : buttonText;
    }

    @Override
    public int getAdTag() {
        return R.drawable.sceneadsdk_module_csj_ad_tag;
    }

    @Override
    public void doRegister(@NonNull ViewGroup container, @NonNull List<View> clickViews) {
        if (mNativeAdObj != null && clickViews != null && clickViews.size() > 0) {
            // Without a container, the first click view is used if it is a ViewGroup; otherwise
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
            // Separate copies are made for the normal and creative roles, so the ad receives two
            // distinct lists with the same members.
            ArrayList<View> normalViews = new ArrayList<>(clickViews);
            ArrayList<View> creativeViews = new ArrayList<>(clickViews);

            // Set before registration so that download events from this ad reach
            // InstallDownloadListener together with the loader.
            mNativeAdObj.setDownloadListener(new InstallDownloadListener(adLoader));
            mNativeAdObj.registerViewForInteraction(container, normalViews, creativeViews, new TTNativeAd.AdInteractionListener() {
                @Override
                public void onAdClicked(View view, TTNativeAd ad) {
                    notifyAdClick();
                }

                @Override
                public void onAdCreativeClick(View view, TTNativeAd ad) {
                    notifyAdClick();
                }

                @Override
                public void onAdShow(TTNativeAd ad) {
                    notifyAdShow();
                }
            });
        }
    }

    @Override
    public void doRegister(@NonNull ViewGroup container, @NonNull View clickView) {
        // The list overload is looked up by reflection on NativeAd, and the single view is wrapped
        // and forwarded only if that lookup throws NoSuchMethodException.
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
        // Any exception from destroy is swallowed, so unregistering never throws here.
        try {
            mNativeAdObj.destroy();
        } catch (Exception ignored) {
        }
    }

}
