/*
 * Adapts one native ad data object to the shared native ad interface. The text getters forward to
 * the data object, the image list is built once and cached, and a media view is created lazily
 * only for pattern type 2. doRegister attaches the SDK event listener and binds the views; until
 * it is called, no exposure, click or error reaches the base class. unRegisterView destroys the
 * data object.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;
import com.xm.ark.adcore.ad.data.result.NativeAd;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.core.bean.ErrorInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 广点通自渲染广告
 */
public class GdtNativeAd extends NativeAd<NativeUnifiedADData> {

    /**
     * May be null when the shorter constructor is used; it is then passed as null to
     * bindMediaView.
     */
    public final VideoOption videoOption;
    public final String sceneAdId;
    public final String sourceType;
    public final String positionId;
    /**
     * Created on the first getAdvancedView call for a type-2 ad and reused after that.
     */
    public MediaView mediaView;

    public GdtNativeAd(NativeUnifiedADData nativeAdObj, String sceneAdId, String sourceType, String positionId, IAdListener listener) {
        // Delegates to the full constructor with a null video option.
        this(nativeAdObj, null, sceneAdId, sourceType, positionId, listener);
    }

    public GdtNativeAd(NativeUnifiedADData nativeAdObj, VideoOption videoOption, String sceneAdId, String sourceType,
                       String positionId, IAdListener listener) {
        super(nativeAdObj, listener);
        this.videoOption = videoOption;
        this.sceneAdId = sceneAdId;
        this.sourceType = sourceType;
        this.positionId = positionId;
    }

    @Override
    public boolean isIsApp() {
        return mNativeAdObj.isAppAd();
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
        // The list is built on the first call only. Later calls return the same cached instance,
        // even if that instance is empty.
        if (mImageUrlList == null) {
            mImageUrlList = new ArrayList<>();
            List<String> images = mNativeAdObj.getImgList();
            // The multi-image list is preferred. The single image URL is used only when that list
            // is null or empty, and if both are missing the result is an empty list, not null.
            if (images != null && !images.isEmpty()) {
                mImageUrlList.addAll(images);
            } else if (mNativeAdObj.getImgUrl() != null && !mNativeAdObj.getImgUrl().isEmpty()) {
                mImageUrlList.add(mNativeAdObj.getImgUrl());
            }
        }
        return mImageUrlList;
    }

    @Override
    public String getBtnText() {
        String buttonText = mNativeAdObj.getButtonText();
        // A null or empty button text falls back to the shared default.
        return buttonText == null || buttonText.isEmpty() ? DEFAULT_BTN_TEXT : buttonText;
    }

    @Override
    public String getSource() {
        // Both getSource and getSourceType report the value passed to the constructor.
        return sourceType;
    }

    @Override
    public String getSourceType() {
        return sourceType;
    }

    @Override
    public int getAdTag() {
        // Returns a fixed 0 for every ad of this type.
        return 0;
    }

    /**
     * 视频广告的播放视图，图片广告没有
     */
    @Override
    public View getAdvancedView() {
        // Any pattern type other than 2 gets no advanced view, so callers must handle null.
        if (mNativeAdObj.getAdPatternType() != 2) {
            return null;
        }
        // The view is built once and bound with the stored video option; later calls return the
        // same view without binding it again.
        if (mediaView == null) {
            mediaView = new MediaView(AdSdkCore.getAppContext());
            mNativeAdObj.bindMediaView(mediaView, videoOption, null);
        }
        return mediaView;
    }

    @Override
    public void doRegister(@NonNull ViewGroup root, @NonNull List<View> adClickableViews) {
        // Maps the SDK callbacks onto the base class notifications. Exposure becomes show, click
        // becomes click, and an error becomes show-failed with the SDK's code and message. Status
        // changes are ignored.
        mNativeAdObj.setNativeAdEventListener(new NativeADEventListener() {
            @Override
            public void onADExposed() {
                notifyAdShow();
            }

            @Override
            public void onADClicked() {
                notifyAdClick();
            }

            @Override
            public void onADError(AdError adError) {
                notifyAdShowFailed(new ErrorInfo(adError.getErrorCode(), adError.getErrorMsg()));
            }

            @Override
            public void onADStatusChanged() {
            }
        });
        // Only a root that is already a NativeAdContainer is passed as the container. Any other
        // root passes null, and the clickable views are still handed over.
        NativeAdContainer container = root instanceof NativeAdContainer ? (NativeAdContainer) root : null;
        mNativeAdObj.bindAdToView(root.getContext(), container, null, adClickableViews);
    }

    @Override
    public void unRegisterView() {
        mNativeAdObj.destroy();
    }
}
