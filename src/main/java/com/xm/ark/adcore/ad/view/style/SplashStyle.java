/*
 * Renders a native ad as a full-screen splash. It binds the ad's title, icon, button and image
 * views from a fixed layout and shows the ad image through a banner renderer. A blurred copy of
 * that image is painted behind it when the container is taller than 16:9. setNativeDate looks up
 * the progress ring, close button and backdrop, and builds a three-second animator that fills the
 * ring and clicks the close button when it ends. It then hands the ad to the base render and calls
 * loading, which posts loadSuccess so the size check runs later and the countdown starts; destroy
 * detaches and cancels that animator.
 */
package com.xm.ark.adcore.ad.view.style;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.xm.ark.R;
import com.xm.ark.adcore.ad.data.result.NativeAd;
import com.xm.ark.adcore.ad.view.CircleProgressView2;
import com.xm.ark.adcore.ad.view.banner_render.AdvancedBannerRender;
import com.xm.ark.adcore.utils.common.ViewUtils;

import java.util.concurrent.TimeUnit;

import unnamed.StringDecoder;

public class SplashStyle extends BaseFeedRender {
    /**
     * Blurred backdrop looked up in setNativeDate, filled by the banner renderer override and
     * shown or hidden by loadSuccess.
     */
    private ImageView mBg;
    private CircleProgressView2 mProgress;
    private View mClose;
    /**
     * Countdown created in setNativeDate; null before that and again after destroy.
     */
    private ValueAnimator mAnimator;

    public SplashStyle(Context context, ViewGroup mAdContainer) {
        super(context, mAdContainer);
    }

    /**
     * Returns a new ARGB_8888 bitmap of the same size holding a radius-5 Gaussian blur of the
     * input with a solid colour drawn over it, or null if any step throws. The input bitmap is
     * only read, and the RenderScript context is destroyed in finally on both paths.
     */
    public Bitmap blurBitmap(Context context, Bitmap bitmap) {
        RenderScript rs = null;
        Bitmap targetBitmap = null;
        try {
            targetBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            //创建RenderScript
            rs = RenderScript.create(context.getApplicationContext());
            //创建用于输入的Allocation，并将其与输入Bitmap关联
            Allocation input = Allocation.createFromBitmap(rs, bitmap);
            //创建用于输出的Allocation，并将其与输出Bitmap关联
            Allocation output = Allocation.createFromBitmap(rs, targetBitmap);
            //创建高斯模糊对象
            ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
            //设置模糊半径，范围0f<radius<=25f
            blurScript.setRadius(5f);
            //设置输入对象
            blurScript.setInput(input);
            //执行操作，并将结果写入输出对象
            blurScript.forEach(output);
            //将结果复制到输出Bitmap
            output.copyTo(targetBitmap);
            // Drawing a colour over the blurred pixels tints the backdrop; a colour string that
            // Color.parseColor rejects throws, and the catch turns that into a null result.
            Canvas canvas = new Canvas(targetBitmap);
            canvas.drawColor(Color.parseColor(StringDecoder.decode("")));
        } catch (Exception e) {
            return null;
        } finally {
            if (rs != null) {
                //销毁RenderScript
                rs.destroy();
            }
        }


        return targetBitmap;
    }

    /**
     * ValueAnimator.cancel() calls onAnimationEnd on registered listeners, so they are removed
     * first; otherwise cancelling would run the end listener and click the close button. The null
     * check makes a second call a no-op.
     */
    public void destroy() {
        if (mAnimator != null) {
            mAnimator.removeAllUpdateListeners();
            mAnimator.removeAllListeners();
            mAnimator.cancel();
            mAnimator = null;
        }
    }

    @Override
    public int getAdContainerLayout() {
        return R.layout.scenesdk_splash_style_layout_1;
    }

    @Override
    public ImageView getAdTagIV() {
        return mAdContainer.findViewById(R.id.ad_tag);
    }

    @Override
    public TextView getAdTitleTV() {
        return (TextView) mAdContainer.findViewById(R.id.sceneadsdk_default_ad_title);
    }

    @Override
    public ViewGroup getBannerContainer() {
        return (ViewGroup) mAdContainer.findViewById(R.id.fl_ad_img);
    }

    /**
     * Returns null; the image is drawn by the AdvancedBannerRender inside getBannerContainer
     * instead.
     */
    @Override
    public ImageView getBannerIV() {
        return null;
    }

    @Override
    public TextView getBtnTV() {
        return mAdContainer.findViewById(R.id.default_btn);
    }

    @Override
    @NonNull
    public View getClickView() {
        return mAdContainer.findViewById(R.id.sceneadsdk_splash_ad_layout_other);
    }

    /**
     * Null until setNativeDate has looked up the close button.
     */
    @Override
    public View getCloseBtn() {
        return mClose;
    }

    @Override
    public TextView getDesTV() {
        return mAdContainer.findViewById(R.id.ad_subtitle);
    }

    @Override
    public ImageView getIconIV() {
        return mAdContainer.findViewById(R.id.ad_icon);
    }

    /**
     * Each bitmap the renderer shows is also blurred into mBg, and the backdrop is hidden if
     * blurring fails. The override dereferences mBg, so it relies on setNativeDate having assigned
     * it before a bitmap arrives.
     */
    @Override
    public void initBannerRender() {
        AdvancedBannerRender bannerRender = new AdvancedBannerRender(getBannerContainer()) {
            @Override
            public void tryAndShow(Bitmap bitmap, ImageView imageView) {
                super.tryAndShow(bitmap, imageView);
                Bitmap resultBitmap = blurBitmap(imageView.getContext(), bitmap);
                if (resultBitmap != null) {
                    mBg.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    mBg.setImageBitmap(resultBitmap);
                } else {
                    ViewUtils.hide(mBg);
                }
            }
        };
        bannerRender.setImageStyle(1);
        setBannerRender(bannerRender);
    }

    /**
     * Shows the backdrop only when height/width exceeds 16/9. A 1080x2340 container gives about
     * 2.17, above 1.78, so mBg is shown; 1080x1920 is exactly 16:9, not greater, so it is hidden.
     * Before measurement both sizes are 0, and 0/0 is NaN, which compares false, so the backdrop
     * stays hidden.
     */
    public void loadSuccess() {
        if (mAdContainer != null) {
            //容器高宽比大于16:9时显示背景
            if (mAdContainer.getMeasuredHeight() * 1f / mAdContainer.getMeasuredWidth() > (16f / 9f)) {
                ViewUtils.show(mBg);
            } else {
                ViewUtils.hide(mBg);
            }
        }
        if (mAnimator != null) {
            mAnimator.start();
        }
    }

    /**
     * Makes the click area visible and defers loadSuccess with post, so it runs on a later pass of
     * the main thread's queue, typically after the pending layout has set the measured size it
     * reads.
     */
    public void loading() {
        ViewGroup content = getBannerContainer();
        View container = mAdContainer.findViewById(R.id.sceneadsdk_splash_ad_layout_other);
        container.setVisibility(View.VISIBLE);
        content.post(new Runnable() {
            @Override
            public void run() {
                loadSuccess();
            }
        });
    }

    /**
     * The three lookups must come first: the blur override and loadSuccess read mBg, and the
     * countdown reads mProgress and mClose.
     */
    @Override
    public void setNativeDate(NativeAd<?> nativeAd) {
        mProgress = mAdContainer.findViewById(R.id.sceneadsdk_splash_ad_close_progress);
        mClose = mAdContainer.findViewById(R.id.close_btn);
        mBg = mAdContainer.findViewById(R.id.sceneadsdk_splash_ad_iv_bg);

        Context context = mProgress.getContext();
        int scaleTypeSize = context.getResources().getDimensionPixelOffset(R.dimen.scenesdk_splash_style_close_progress_width);
        mProgress.setProcessColor(ContextCompat.getColor(context, R.color.scenesdk_splash_style_close_progress_color));
        mProgress.setProcessWidth(scaleTypeSize);
        ViewGroup.LayoutParams layoutParams = mClose.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            // Margins are half the ring's stroke width, e.g. a 4px stroke gives 2px on each side.
            int padding = (int) (scaleTypeSize / 2f);
            ((ViewGroup.MarginLayoutParams) layoutParams).setMargins(padding, padding, padding, padding);
            mClose.setLayoutParams(layoutParams);
        }
        // Animates from 0 to 1, and each frame copies the animated value into the ring's process
        // field and redraws it.
        mAnimator = ValueAnimator.ofFloat(0, 1F);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float proportion = (float) animation.getAnimatedValue();
                mProgress.process = proportion;
                mProgress.invalidate();
            }
        });
        mAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // When the countdown finishes it simulates a tap on the close button, so whatever
                // click listener that button has runs.
                mClose.performClick();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        // 3 seconds, i.e. 3000 ms.
        mAnimator.setDuration(TimeUnit.SECONDS.toMillis(3));
        super.setNativeDate(nativeAd);
        mProgress.setAnimator(mAnimator);
        loading();
    }
}
