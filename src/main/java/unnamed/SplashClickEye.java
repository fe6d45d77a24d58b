/*
 * Shrinks a splash ad view into a small floating "click eye" in a corner and moves it into the
 * content view. getInstance returns one lazily created instance; its constructor sizes the eye
 * through updateSize and sets the margins, corner and duration. attachTo moves the view into the
 * given parent and animates its scale and position toward the corner. When the animation ends, it
 * resets the view and places it inside a new FrameLayout in the content view, offset so the eye
 * appears at the animation's end point.
 */
package unnamed;

import android.animation.Animator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.xm.ark.adcore.utils.graphics.PxUtils;
import com.xm.ark.csjcore.TTSplashUtil;

public class SplashClickEye {

    static {
        StringDecoder.decode("");
    }

    public interface Callback2 {
        void onAnimationStart(int duration);

        void onAnimationEnd();
    }

    public static volatile SplashClickEye instance;

    /**
     * Double-checked locking: the volatile field makes the fully built instance visible to other
     * threads.
     */
    public static SplashClickEye getInstance() {
        if (instance == null) {
            synchronized (SplashClickEye.class) {
                if (instance == null) {
                    instance = new SplashClickEye();
                }
            }
        }
        return instance;
    }

    public SplashClickEye() {
        updateSize();

        marginStart = PxUtils.dip2px(16.0f);
        marginTop = PxUtils.dip2px(100.0f);
        alignMode = 1;
        animDuration = 300;
    }

    /**
     * When this runs from the constructor, splashAd is still null, so that first size comes from
     * the screen.
     */
    public final void updateSize() {

        int shortEdgeSize = Math.min(ScreenUtils.getScreenHeight(), ScreenUtils.getScreenWidth());
        // 是否存在缓存的ClickEye尺寸设置
        if (splashAd != null && splashAd.getSplashClickEyeSizeToDp() != null) {
            // 设置的size是dp
            this.eyeWidth = PxUtils.dip2px(splashAd.getSplashClickEyeSizeToDp()[0]);
            this.eyeHeight = PxUtils.dip2px(splashAd.getSplashClickEyeSizeToDp()[1]);
            return;
        }
        // 广告宽为短边的30%的大小，比例按照9:16
        this.eyeWidth = Math.round(0.3f * shortEdgeSize);
        // eyeWidth * 16 is integer arithmetic, so the division truncates before rounding. A short
        // edge of 1080 gives width 324 and height 5184 / 9 = 576.
        this.eyeHeight = Math.round(eyeWidth * 16 / 9);
    }

    /**
     * 开启clickeye动画
     * @param view      clickeye View
     * @param clickEyeParent 容纳ClickEye的视图
     * @param contentView2   内容View (左上角坐标系)
     * @param callback2      动画回调
     * @return ClickEye存放的View
     */
    public ViewGroup attachTo(View view, ViewGroup clickEyeParent, ViewGroup contentView2, Callback2 callback2) {
        // When the ad view or the content view is null, it returns null and moves nothing.
        if (view == null || contentView2 == null) {
            return null;
        }

        final int[] loadCoordinate = new int[2];
        // The view's screen position is read before the view is moved, so the final offset can be
        // computed from where it started.
        view.getLocationOnScreen(loadCoordinate);
        final Context context = contentView2.getContext();

        final float viewWidth = view.getWidth();
        final float viewHeight = view.getHeight();

        int clickEyeParentWidth = clickEyeParent.getWidth();
        int clickEyeParentHeight = clickEyeParent.getHeight();
        // A parent that has not been laid out reports 0, so the fields screenWidth and
        // screenHeight are used instead. This class never assigns them.
        if (clickEyeParentWidth == 0) {
            clickEyeParentWidth = screenWidth;
        }
        if (clickEyeParentHeight == 0) {
            clickEyeParentHeight = screenHeight;
        }

        // A 1080×1920 view shrinking to a 324×576 eye scales by 0.3 on both axes.
        float scaleWidth = eyeWidth / viewWidth;
        float scaleHeight = eyeHeight / viewHeight;

        final int animDuration = this.animDuration;

        // clickeye的位置，这里以左上角坐标系作为参考
        float destX = alignMode == 0 ? marginStart : clickEyeParentWidth - marginStart - eyeWidth;
        // Targets use top-left coordinates. alignMode 0 places the eye marginStart from the left
        // edge, and any other value places it marginStart from the right. Vertically the eye sits
        // marginTop above the bottom. For example, a 1080×1920 parent, a 324×576 eye and margins
        // of 48 and 300 give x 708 and y 1044.
        final float destY = clickEyeParentHeight - marginTop - eyeHeight;

        TTSplashUtil.removeFromParent(view);
        final FrameLayout clickEyeTarget = new FrameLayout(context);
        clickEyeParent.addView(view, new FrameLayout.LayoutParams((int)viewWidth, (int)viewHeight));

        // A top-left pivot keeps that corner fixed while scaling, so it lines up with the x/y
        // targets.
        view.setPivotX(0f);
        view.setPivotY(0f);
        // An OvershootInterpolator with tension 0 does not overshoot its end values.
        view.animate().scaleX(scaleWidth).scaleY(scaleHeight).x(destX).y(destY).setInterpolator(
                new OvershootInterpolator(0)).setDuration(animDuration).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                if (callback2 != null) {
                    callback2.onAnimationStart(SplashClickEye.this.animDuration);
                }
            }

            @Override
            public void onAnimationEnd(Animator animator) {

                // Scale and position are reset so the view fills its new holder. The holder, sized
                // to the eye, carries the size and the offset.
                TTSplashUtil.removeFromParent(view);
                view.setScaleX(1f);
                view.setScaleY(1f);
                view.setX(0f);
                view.setY(0f);

                // 计算ClickEye需要在ContentView显示的位置上
                int[] contentLocCoordinate = new int[2];
                contentView2.getLocationOnScreen(contentLocCoordinate);
                // Moves the target from parent coordinates into content coordinates by subtracting
                // the content's screen origin and adding the view's starting screen origin. With a
                // target x of 708, content at screen x 0 and the view starting at x 0, tranX is
                // 708.
                float tranX = destX - contentLocCoordinate[0] + loadCoordinate[0];
                float tranY = destY - contentLocCoordinate[1] + loadCoordinate[1];

                clickEyeTarget.addView(view, -1, -1);
                contentView2.addView(clickEyeTarget, new FrameLayout.LayoutParams(eyeWidth, eyeHeight));
                clickEyeTarget.setTranslationX(tranX);
                clickEyeTarget.setTranslationY(tranY);
                if (callback2 != null) {
                    callback2.onAnimationEnd();
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        // The returned holder stays empty until the animation ends, and the view is added to it
        // only then.
        return clickEyeTarget;
    }

    /**
     * 动画后view的宽
     */
    public int eyeWidth;

    /**
     * 动画后view的高
     */
    public int eyeHeight;

    /**
     * 距离content边缘的距离
     */
    public int marginStart;
    /**
     * 距离底部的距离
     */
    public int marginTop;

    /**
     * 动画时长
     */
    public int animDuration;

    public View anchorView;

    public int[] location = new int[2];

    public TTSplashAd splashAd;

    public int screenHeight;
    public int screenWidth;

    /**
     * 0为左侧 1为右侧
     */
    public int alignMode;

    public boolean animating = false;
}
