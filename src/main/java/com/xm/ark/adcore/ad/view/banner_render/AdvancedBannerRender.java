/*
 * Renders a native ad into a banner container and resizes the container to fit it. When the ad has
 * its own view, that view is moved into the container, and after layout tryAndShow or tryAndShow1,
 * chosen by videoMode, recalculates the size from the ad's aspect ratio. When it has no view, the
 * first image URL is loaded into a generated ImageView whose rounding comes from the constructor.
 * A failed load is retried once, and a loaded bitmap is posted to the container through
 * BannerShowRunnable. Image style and video mode are read inside the layout callbacks, so a change
 * takes effect at the next callback.
 */
package com.xm.ark.adcore.ad.view.banner_render;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.xm.ark.adcore.ad.data.result.NativeAd;
import com.xm.ark.adcore.ad.view.RoundImageView;
import com.xm.ark.adcore.ad.view.media.MediaViewLayout;
import com.xm.ark.adcore.utils.common.ViewUtils;
import com.xm.ark.base.net.imageLoader.ImageOptionUtils;
import com.xm.ark.base.utils.log.LogUtils;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.BannerShowRunnable;
import unnamed.ImageLoadListener;
import unnamed.ImageLoader;
import unnamed.ImageLoadingCallback;
import unnamed.StringDecoder;

/**
 * 功能描述:高级 banner 渲染<br/>
 *
 */
public class AdvancedBannerRender extends BaseBannerRender {

    public static final String TAG = StringDecoder.decode("");
    /**
     * With a value of 1, checkAndRetry allows one extra load: the first failure raises the count
     * to 1 and retries, and the second raises it to 2 and stops.
     */
    public static final int MAX_RETRY_TIMES = 1;//banner图加载失败的重试次数

    private @ImageStyle
    int mImageStyle = ImageStyle.HORIZONTAL;

    private @VideoMode
    int videoMode = VideoMode.DEFAULT_MODE;

    private boolean mUseCircleImageView;

    public ViewGroup bannerContainer;
    /**
     * Set only by the four-corner constructor, which also forces mCusRoundCorner to -1 so
     * generateImageView reaches the per-corner branch.
     */
    private boolean mIsPartCorner;
    private int mCusRoundCorner;
    private int mLeftTopCorner;
    private int mLeftBottomCorner;
    private int mRightTopCorner;
    private int mRightBottomCorner;

    private String mImgUrl;
    /**
     * Reset only in the constructors, so the single retry is shared by every render call on this
     * instance.
     */
    private int mCurrentRetryTimes;
    /**
     * Ensures tryAndShow(Bitmap, ImageView) registers at most one deferred layout listener for the
     * life of this instance.
     */
    private boolean mHasCallPreDraw = false;

    /**
     * Counts layout callbacks so that only the first one reruns the bitmap sizing.
     */
    private final AtomicInteger mPreDrawTimes = new AtomicInteger(0);

    public AdvancedBannerRender(ViewGroup bannerContainer) {
        this(bannerContainer, false);
    }

    public AdvancedBannerRender(ViewGroup bannerContainer, boolean useCircleImageView) {
        this(bannerContainer, useCircleImageView, -1);
    }

    public AdvancedBannerRender(ViewGroup bannerContainer, int cusRoundCorner) {
        this(bannerContainer, false, cusRoundCorner);
    }

    public AdvancedBannerRender(ViewGroup bannerContainer, boolean useCircleImageView, int cusRoundCorner) {
        this.bannerContainer = bannerContainer;
        this.mUseCircleImageView = useCircleImageView;
        this.mCusRoundCorner = cusRoundCorner;

        mCurrentRetryTimes = 0;
    }

    public AdvancedBannerRender(ViewGroup bannerContainer, int leftTopCorner, int rightTopCorner, int rightBottomCorner, int leftBottomCorner) {
        this.bannerContainer = bannerContainer;
        this.mUseCircleImageView = false;
        this.mIsPartCorner = true;
        this.mCusRoundCorner = -1;
        this.mLeftTopCorner = leftTopCorner;
        this.mLeftBottomCorner = leftBottomCorner;
        this.mRightTopCorner = rightTopCorner;
        this.mRightBottomCorner = rightBottomCorner;
        mCurrentRetryTimes = 0;
    }

    /**
     * Called from the load-failure callback with that same listener, so a successful retry goes
     * through the same completion path.
     */
    private void checkAndRetry(ImageLoadListener voImageLoadListener) {
        mCurrentRetryTimes++;
        LogUtils.logi(TAG, StringDecoder.decode("") + mCurrentRetryTimes);
        if (mCurrentRetryTimes > MAX_RETRY_TIMES) {
            LogUtils.loge(TAG, StringDecoder.decode(""));
            return;
        }

        LogUtils.logi(TAG, StringDecoder.decode(""));
        startLoadImg(voImageLoadListener);
    }

    /**
     * Does nothing when mImgUrl is null or empty, and then no callback fires.
     */
    private void startLoadImg(ImageLoadingCallback voImageLoadListener) {
        if (!TextUtils.isEmpty(mImgUrl)) {
            ImageLoader.getInstance().loadImage(mImgUrl,
                    ImageOptionUtils.getDefaultOption(),
                    voImageLoadListener);
        }
    }

    /**
     * Branch order decides the shape: circle wins over a custom corner radius, which is used only
     * when above zero, and that wins over per-corner radii; otherwise a plain ImageView is used.
     * All start as CENTER_CROP, which the bitmap sizing may later switch to FIT_XY.
     */
    public ImageView generateImageView() {
        ImageView imageView;

        if (mUseCircleImageView) {
            RoundImageView roundImageView = new RoundImageView(bannerContainer.getContext());
            roundImageView.setAutoCircle(true);
            imageView = roundImageView;
        } else if (mCusRoundCorner > 0) {
            RoundImageView roundImageView = new RoundImageView(bannerContainer.getContext());
            roundImageView.setCusCorner(mCusRoundCorner);
            imageView = roundImageView;
        } else if (mIsPartCorner) {
            RoundImageView roundImageView = new RoundImageView(bannerContainer.getContext());
            roundImageView.isPartCorner = true;
            roundImageView.leftBottomCorner = mLeftBottomCorner;
            roundImageView.leftTopCorner = mLeftTopCorner;
            roundImageView.rightTopCorner = mRightTopCorner;
            roundImageView.rightBottomCorner = mRightBottomCorner;
            imageView = roundImageView;
        } else {
            imageView = new ImageView(bannerContainer.getContext());
        }
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void render(NativeAd<?> ao) {
        // A missing container or ad leaves everything untouched.
        if (bannerContainer == null) {
            return;
        }
        if (ao == null) {
            return;
        }
        //获取信息流广告的View
        final View adView = ao.getAdvancedView();
        // With no ad view, rendering falls back to the first image URL; a missing or empty list
        // leaves the container as it was.
        if (adView == null) {
            List<String> urlList = ao.getImageUrlList();
            if (urlList == null || urlList.size() == 0) {
                return;
            }
            final ImageView imageView = generateImageView();
            mImgUrl = urlList.get(0);
            LogUtils.logi(TAG, StringDecoder.decode("") + mImgUrl);

            // The load is asynchronous, and the image view is added just below, before it
            // finishes. Until the bitmap arrives, the cleared container shows an empty view; the
            // -1 arguments are MATCH_PARENT width and height.
            startLoadImg(new ImageLoadListener() {
                @Override
                public void onLoadingComplete(String imgUrl, View view, Bitmap bitmap) {
                    LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode(""));
                    bannerContainer.post(new BannerShowRunnable(AdvancedBannerRender.this, bitmap, imageView));
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    checkAndRetry(this);
                }
            });
            bannerContainer.removeAllViews();
            bannerContainer.addView(imageView, -1, -1);
        } else {
            // Detaching comes first because addView rejects a child that still has a parent. A
            // videoMode other than the two tested leaves the size as laid out.
            ViewUtils.removeParent(adView);
            bannerContainer.removeAllViews();
            bannerContainer.addView(adView, -1, -1);
            if (videoMode == VideoMode.DEFAULT_MODE) {
                tryAndShow(adView);
            } else if (videoMode == VideoMode.MODE_1) {
                tryAndShow1(adView);
            }
        }
    }

    /**
     * Read at layout time by tryAndShow and the bitmap sizing, not by render itself.
     */
    public void setImageStyle(@ImageStyle int imageStyle) {
        this.mImageStyle = imageStyle;
    }

    public void setVideoMode(@VideoMode int mode) {
        this.videoMode = mode;
    }

    /**
     * One-shot: the listener removes itself on its first call. Example: a 640x360 ad in HORIZONTAL
     * style keeps angle 1.78, so a 1080-wide container gets height 1080 / 1.78 = 607. A 360x640 ad
     * in that style is forced to 16:9 and also gets 607. A square ad counts as vertical.
     */
    public void tryAndShow(final View adView) {
        adView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                adView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                //原视频的宽高
                final int adWidth = adView.getWidth();
                final int adHeight = adView.getHeight();
                //angle是原视频的宽高比
                double angle = (double) adWidth / adHeight;
                //是否是横向广告
                boolean isHorizontalAd = adHeight < adWidth;

                //广告方向与图片样式不一致时，使用固定比例
                if (isHorizontalAd && mImageStyle != ImageStyle.HORIZONTAL) {
                    // For example, a horizontal ad under VERTICAL or UNSPECIFY style in a
                    // 1080-wide container gets height 1080 / 0.5625 = 1920.
                    angle = 9.0 / 16;
                } else if (!isHorizontalAd && mImageStyle == ImageStyle.HORIZONTAL) {
                    angle = 16f / 9f;
                }

                //bannerContainer本来的高和宽
                final int fatherMeasureWidth = bannerContainer.getWidth();
                final int fatherMeasuredHeight = bannerContainer.getHeight();

                //先让容器宽固定，并根据比例计算高；
                int cover = (int) (fatherMeasureWidth / angle);
                LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode("")
                        + adWidth + StringDecoder.decode("") + adHeight);
                LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode("")
                        + fatherMeasureWidth + StringDecoder.decode("") + fatherMeasuredHeight);

                // Writes the height only when it differs, so a matching container is not laid out
                // again.
                if (cover != fatherMeasuredHeight) {
                    LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode("")
                            + fatherMeasuredHeight + StringDecoder.decode("") + cover);
                    //利用cover更新容器的高
                    bannerContainer.getLayoutParams().height = cover;
                    bannerContainer.requestLayout();
                }
            }
        });
    }

    /**
     * Unlike tryAndShow, this sizes the inner media view and keeps the listener while width or
     * height is zero. It removes the listener only after applying a change, so when the sizes
     * already match it stays registered and checks again on later layouts.
     */
    public void tryAndShow1(final View adView) {
        adView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                final View view = adView instanceof MediaViewLayout
                        ? ((MediaViewLayout) adView).getMediaViewLayout()
                        : adView;
                final int adWidth = view.getWidth();
                final int adHeight = view.getHeight();

                //宽高为0时不处理
                if (adWidth == 0 || adHeight == 0) {
                    return;
                }

                double angle = (double) adWidth / adHeight;

                //是否是横向广告
                boolean isHorizontalAd = adHeight < adWidth;

                //竖向广告按16:9计算高度
                double coverAngle = isHorizontalAd ? angle : 16f / 9f;

                boolean hasAngle = false;
                if (!isHorizontalAd) {
                    hasAngle = true;
                }

                //bannerContainer本来的高和宽
                final int fatherMeasureWidth = bannerContainer.getWidth();
                final int fatherMeasuredHeight = bannerContainer.getHeight();

                //先让容器宽固定，并根据比例计算高；
                int cover = (int) (fatherMeasureWidth / coverAngle);
                // Example in a 1080-wide container: a vertical 360x640 ad gives cover = 1080 /
                // 1.78 = 607 and newVideoWidth = 607 * 0.5625 = 341, so the video becomes 341x607.
                // A horizontal ad gets cover = width / angle and a width that differs from the
                // container's only by truncation.
                int newVideoWidth = (int) (cover * angle);
                LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode("")
                        + adWidth + StringDecoder.decode("") + adHeight);
                LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode("")
                        + fatherMeasureWidth + StringDecoder.decode("") + fatherMeasuredHeight);

                if (cover != fatherMeasuredHeight || newVideoWidth != fatherMeasureWidth) {
                    LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode("")
                            + fatherMeasuredHeight + StringDecoder.decode("") + cover);
                    //利用cover更新视频的高
                    view.getLayoutParams().height = cover;
                    // A computed width of zero is not written.
                    if (newVideoWidth != 0) {
                        view.getLayoutParams().width = newVideoWidth;
                    }
                    //如果视频素材是竖式的话
                    if (hasAngle) {
                        adView.setBackgroundColor(Color.parseColor(StringDecoder.decode("")));
                    }

                    //告知系统重新显示
                    bannerContainer.requestLayout();
                    //调整完成后移除监听
                    adView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });
    }

    /**
     * Sizes the container for a loaded bitmap. If the container has no width yet, this waits for
     * the image view's next layout change and calls itself again once; mHasCallPreDraw and
     * mPreDrawTimes limit that to a single deferral per instance. The bitmap is set in both
     * branches, so on the deferred path it is shown before any resize.
     */
    public void tryAndShow(Bitmap bitmap, final ImageView imageView) {
        LogUtils.logi(TAG, StringDecoder.decode(""));

        final int bitmapWidth = bitmap.getWidth();
        final int bitmapHeight = bitmap.getHeight();

        int contWidth = bannerContainer.getWidth();
        //容器宽度为0时，等待布局完成后再计算
        if (contWidth == 0) {
            if (!mHasCallPreDraw) {
                LogUtils.logi(TAG, StringDecoder.decode(""));
                mHasCallPreDraw = true;
                imageView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                        LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode("") + left
                                + StringDecoder.decode("") + top + StringDecoder.decode("") + right + StringDecoder.decode("") + bottom);
                        imageView.removeOnLayoutChangeListener(this);
                        //如果是第一个回到回调，在去执行它
                        if (mPreDrawTimes.getAndIncrement() == 0) {
                            tryAndShow(bitmap, imageView);
                        }
                    }
                });
            }
        } else {
            // defaultWide is the 16:9 height for the container width; a width of 1080 gives 607.
            int defaultWide = (int) (contWidth / (16f / 9f));
            double angle = (double) bitmapWidth / bitmapHeight;
            int finalHeight;
            // Example with a 1080-wide container: a 600x800 bitmap (angle 0.75) in HORIZONTAL
            // style keeps height 607, while a 1200x600 bitmap (angle 2) gets 1080 / 2 = 540 and
            // FIT_XY. Only ratios of 0.8 or less take the first branch.
            if (mImageStyle == ImageStyle.HORIZONTAL //横版
                    && angle <= 0.8) {
                //保持16：9，增加白边
                LogUtils.logi(TAG, StringDecoder.decode("") + defaultWide);
                finalHeight = defaultWide;
            } else {
                finalHeight = (int) (contWidth / angle);
                //重新计算竖排的比例 这里加一个高的设置
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                LogUtils.logi(TAG, StringDecoder.decode("") + finalHeight);
            }

            LogUtils.logi(TAG, StringDecoder.decode("") + bitmapWidth + StringDecoder.decode("") + bitmapHeight + StringDecoder.decode("") + contWidth +
                    StringDecoder.decode("") + finalHeight);
            // The height is always written, but requestLayout is called only when it differs from
            // the 16:9 height.
            bannerContainer.getLayoutParams().height = finalHeight;
            if (defaultWide != finalHeight) {
                LogUtils.logi(TAG, StringDecoder.decode("") + defaultWide + StringDecoder.decode("") + finalHeight);
                bannerContainer.requestLayout();
            }
        }
        imageView.setImageBitmap(bitmap);
    }

    /**
     * Style constants; HORIZONTAL is the default and the only value that tryAndShow and the bitmap
     * sizing test for.
     */
    public @interface ImageStyle {
        int UNSPECIFY = 0;
        int HORIZONTAL = 1;
        int VERTICAL = 2;
    }

    /**
     * Picked in render: DEFAULT_MODE uses tryAndShow and MODE_1 uses tryAndShow1.
     */
    public @interface VideoMode {
        int DEFAULT_MODE = 0;
        int MODE_1 = 1;
    }

}
