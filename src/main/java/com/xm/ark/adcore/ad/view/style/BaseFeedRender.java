/*
 * Abstract native feed render: the constructor inflates the subclass layout, subclasses expose its
 * child views through INativeAdRender getters, and setNativeDate fills each view that exists from
 * a NativeAd, draws the large image through a BaseBannerRender when one is available, and
 * registers the container for clicks. The marquee choice is applied at once and again on each
 * bind; the download guide is added during a bind.
 */
package com.xm.ark.adcore.ad.view.style;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.xm.ark.adcore.ad.data.result.NativeAd;
import com.xm.ark.adcore.ad.reward_download.view.LittleRewardView;
import com.xm.ark.adcore.ad.view.banner_render.BaseBannerRender;
import com.xm.ark.base.net.imageLoader.ImageOptionUtils;

import java.util.List;

import unnamed.ImageLoader;

/**
 * 信息流样式的基类：由子类给出布局与各个视图，这里把原生广告的标题、描述、按钮、图标、标签与大图填进去并注册点击
 */
public abstract class BaseFeedRender implements INativeAdRender {

    public final Context context;
    public final ViewGroup mAdContainer;
    private BaseBannerRender bannerRender;
    private boolean displayMarquee;
    private boolean enableDownloadGuide;
    private LittleRewardView downloadGuideView;

    public BaseFeedRender(Context context, ViewGroup bannerContainer) {
        this.context = context;
        // Passing bannerContainer with attachToRoot false gives the root layout params without
        // adding it, so the caller decides where it goes; getAdContainerLayout runs before
        // subclass fields are initialised, so it must not depend on them.
        mAdContainer = (ViewGroup) LayoutInflater.from(context).inflate(getAdContainerLayout(), bannerContainer, false);
    }

    /**
     * 创建大图/视频区域的渲染，通过 setBannerRender 设置
     */
    public abstract void initBannerRender();

    public void setBannerRender(BaseBannerRender bannerRender) {
        this.bannerRender = bannerRender;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewGroup> T getAdContainer() {
        // Unchecked cast: the type the caller asks for must match the inflated root, or a
        // ClassCastException occurs at the call site.
        return (T) mAdContainer;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public void setWrapHeight(boolean isWrapHeight) {
        if (!isWrapHeight) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = mAdContainer.getLayoutParams();
        if (layoutParams == null) {
            // Params are missing when inflation had no parent container, so full-width,
            // wrap-height params are created.
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        mAdContainer.setLayoutParams(layoutParams);
    }

    @Override
    public void setDisplayMarquee(boolean displayMarquee) {
        this.displayMarquee = displayMarquee;
        TextView titleTV = getAdTitleTV();
        if (titleTV != null) {
            titleTV.setSingleLine(displayMarquee);
            titleTV.setEllipsize(displayMarquee ? TextUtils.TruncateAt.MARQUEE : TextUtils.TruncateAt.END);
            titleTV.setMarqueeRepeatLimit(-1);
            // A TextView marquee scrolls only while single-line and selected; -1 repeats it
            // indefinitely, and switching off restores multi-line text ellipsized at the end.
            titleTV.setSelected(displayMarquee);
        }
    }

    @Override
    public void setEnableDownloadGuide(boolean enable) {
        this.enableDownloadGuide = enable;
    }

    @Override
    public void setNativeDate(NativeAd<?> nativeAd) {
        if (nativeAd == null) {
            return;
        }
        TextView titleTV = getAdTitleTV();
        if (titleTV != null) {
            titleTV.setText(nativeAd.getTitle());
        }
        setDisplayMarquee(displayMarquee);
        TextView desTV = getDesTV();
        if (desTV != null) {
            desTV.setText(nativeAd.getDescription());
        }
        TextView btnTV = getBtnTV();
        if (btnTV != null) {
            btnTV.setText(TextUtils.isEmpty(nativeAd.getBtnText()) ? NativeAd.DEFAULT_BTN_TEXT : nativeAd.getBtnText());
        }
        ImageView iconIV = getIconIV();
        if (iconIV != null && !TextUtils.isEmpty(nativeAd.getIconUrl())) {
            ImageLoader.getInstance().displayImage(nativeAd.getIconUrl(), iconIV, ImageOptionUtils.getDefaultOption());
        }
        ImageView adTagIV = getAdTagIV();
        if (adTagIV != null) {
            // A tag image URL wins over a tag resource id; with neither, the view keeps whatever
            // it already shows.
            if (!TextUtils.isEmpty(nativeAd.getAdTagUrl())) {
                ImageLoader.getInstance().displayImage(nativeAd.getAdTagUrl(), adTagIV, ImageOptionUtils.getDefaultOption());
            } else if (nativeAd.getAdTag() != 0) {
                adTagIV.setImageResource(nativeAd.getAdTag());
            }
        }
        // The banner render is created lazily on the first bind and reused; if the subclass still
        // sets none, the first URL in the image list goes into getBannerIV when both exist.
        if (bannerRender == null) {
            initBannerRender();
        }
        if (bannerRender != null) {
            bannerRender.render(nativeAd);
        } else {
            ImageView bannerIV = getBannerIV();
            List<String> imageUrlList = nativeAd.getImageUrlList();
            if (bannerIV != null && imageUrlList != null && !imageUrlList.isEmpty()) {
                ImageLoader.getInstance().displayImage(imageUrlList.get(0), bannerIV, ImageOptionUtils.getDefaultOption());
            }
        }
        // The guard keeps repeated binds from stacking several guide views; once added it is never
        // removed, even if the option is later turned off.
        if (enableDownloadGuide && downloadGuideView == null) {
            downloadGuideView = new LittleRewardView(context);
            mAdContainer.addView(downloadGuideView);
        }
        // Registration comes last, after every view is filled; a null ad returns earlier and
        // registers nothing.
        nativeAd.registerView(mAdContainer, getClickView());
    }
}
