/*
 * Lets a view be dragged by changing its translation inside its parent and, on release, animates
 * it to the left or right limit. The constructor installs itself as the view's touch listener.
 * onTouch computes the allowed range on down, moves the view once past touch slop, and on up
 * either reports a tap or starts a shared 400 ms animator whose updates move the view from its
 * release position to the chosen edge. release cancels the animator and drops the view, the
 * tracker and the tap listener.
 */
package unnamed;

import android.animation.FloatEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.xm.ark.adcore.utils.graphics.PxUtils;

import java.lang.ref.WeakReference;

/**
 * 拖动视图，松手后吸附到父布局的左右边缘
 */
public class DraggableViewTouchHelper implements View.OnTouchListener, ValueAnimator.AnimatorUpdateListener {

    /**
     * Compared against the horizontal release velocity in pixels per second; its value depends on
     * screen density.
     */
    public static final int SWIPE_DISTANCE_THRESHOLD = PxUtils.dip2px(300);
    public static final int DEFAULT_MARGIN = PxUtils.dip2px(10);

    public final Context appContext;
    public final int maxFlingVelocity;
    public final int touchSlop;

    /**
     * Held weakly, so the animator callback does not keep the view alive.
     */
    public WeakReference<View> viewRef;

    /**
     * Translation limits are recomputed on every down from the parent size, the view's layout
     * position and the margins.
     */
    public int maxX = 0;
    public int maxY;
    public int minX;
    public int minY;
    public int marginLeft = DEFAULT_MARGIN;
    public int marginTop = DEFAULT_MARGIN;
    public int marginRight = DEFAULT_MARGIN;
    public int marginBottom = DEFAULT_MARGIN;
    public float downRawY;
    public float lastRawX;
    public float lastRawY;
    public VelocityTracker velocityTracker;
    /**
     * Translation at release and the target translation are the two ends the animator interpolates
     * between.
     */
    public float startX;
    public float startY;
    public float downX;
    public long downTimeMillis;
    public int targetX;
    public int targetY;

    public ValueAnimator settleAnimator;
    /**
     * Set when the settle animation starts; while it is true, onTouch ignores every event.
     */
    public boolean isAnimating;

    public OnTapListener tapListener;
    public FloatEvaluator evaluator = new FloatEvaluator();

    public DraggableViewTouchHelper(View view) {
        viewRef = new WeakReference<>(view);
        view.setOnTouchListener(this);

        appContext = view.getContext().getApplicationContext();
        ViewConfiguration appConfig = ViewConfiguration.get(appContext);
        // The fling velocity cap and the touch slop are read once from the system configuration.
        maxFlingVelocity = appConfig.getScaledMaximumFlingVelocity();
        touchSlop = appConfig.getScaledTouchSlop();
    }

    /**
     * 释放
     */
    public void release() {
        if (null != settleAnimator && settleAnimator.isRunning()) {
            settleAnimator.cancel();
        }
        settleAnimator = null;
        if (null != viewRef) {
            viewRef.clear();
            viewRef = null;
        }
        if (null != velocityTracker) {
            velocityTracker.clear();
            velocityTracker.recycle();
            velocityTracker = null;
        }
        tapListener = null;
    }

    public final void setTranslation(View view, float xPos, float yPos) {
        if (view == null) {
            return;
        }
        // Clamping keeps the view inside the margins: with minX -90 and maxX 770, an x of 800
        // becomes 770 and -100 becomes -90.
        xPos = Math.min(Math.max(xPos, minX), maxX);
        yPos = Math.min(Math.max(yPos, minY), maxY);
        view.setTranslationX(xPos);
        view.setTranslationY(yPos);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Returning false leaves these touches unconsumed during the animation.
        if (isAnimating) {
            return false;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downTimeMillis = System.currentTimeMillis();
                downX = event.getRawX();
                downRawY = event.getRawY();
                lastRawX = downX;
                lastRawY = downRawY;
                if (velocityTracker == null) {
                    velocityTracker = VelocityTracker.obtain();
                }
                velocityTracker.clear();
                velocityTracker.addMovement(event);

                ViewParent parent = view.getParent();
                if (parent instanceof View) {
                    View parentView = (View) parent;
                    int parentWidth = parentView.getWidth();
                    int parentHeight = parentView.getHeight();
                    int viewWidth = view.getWidth();
                    int viewHeight = view.getHeight();
                    int left = view.getLeft();
                    int top = view.getTop();
                    int right = view.getRight();
                    // Limits are translations relative to the layout position: left 100 and margin
                    // 10 give minX -90, putting the view's left edge at 10; parent width 1080,
                    // right 300 and margin 10 give maxX 770.
                    minX = -(left - marginLeft);
                    maxX = parentWidth - right - marginRight;
                    minY = -(top - marginTop);
                    maxY = parentHeight - top - viewHeight - marginBottom;
                }
                break;

            case MotionEvent.ACTION_MOVE:
                if (velocityTracker != null) {
                    velocityTracker.addMovement(event);
                }
                float currentRawX = event.getRawX();
                float currentRawY = event.getRawY();
                int dx = (int) (currentRawX - downX);
                int dy = (int) (currentRawY - downRawY);
                // The view only moves once the finger is beyond touch slop from the down point;
                // after that, each move adds the delta since the previous event.
                if (Math.sqrt(dx * dx + dy * dy) > touchSlop) {
                    float distanceX = currentRawX - lastRawX;
                    float translationX = view.getTranslationX() + distanceX;

                    float distanceY = currentRawY - lastRawY;
                    float translationY = view.getTranslationY() + distanceY;

                    setTranslation(view, translationX, translationY);
                }

                // These are updated even below slop, so the first real move applies only the
                // latest delta, not the whole distance from the down point.
                lastRawX = currentRawX;
                lastRawY = currentRawY;
                break;

            case MotionEvent.ACTION_UP:
                currentRawX = event.getRawX();
                currentRawY = event.getRawY();
                float displacementX = currentRawX - downX;
                float displacementY = currentRawY - downRawY;
                // A release within touch slop and under 400 ms after the down counts as a tap;
                // anything else settles the view to an edge.
                if (Math.sqrt(displacementX * displacementX + displacementY * displacementY) < touchSlop
                        && System.currentTimeMillis() - downTimeMillis < 400) {
                    if (null != tapListener) {
                        tapListener.onTap(view);
                    }
                } else {
                    float velocityX = 0;
                    if (velocityTracker != null) {
                        velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                        velocityX = velocityTracker.getXVelocity();
                    }
                    startX = view.getTranslationX();
                    startY = view.getTranslationY();
                    targetY = (int) view.getTranslationY();
                    // Snaps left when the view is left of half the left limit and there is no
                    // strong rightward fling, or on a strong leftward fling; otherwise it snaps
                    // right. With minX -90, half is -45, so x -50 at velocity 0 goes left, while x
                    // -50 above the threshold goes right.
                    if ((startX < minX / 2 && velocityX < SWIPE_DISTANCE_THRESHOLD) || velocityX < -SWIPE_DISTANCE_THRESHOLD) {
                        targetX = minX;
                    } else {
                        targetX = maxX;
                    }
                    isAnimating = true;
                    // The animator is created once and reused; its integer values are ignored and
                    // only the animated fraction is used.
                    if (null == settleAnimator) {
                        settleAnimator = ObjectAnimator.ofInt(0, 1);
                        settleAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                        settleAnimator.setDuration(400);
                        settleAnimator.addUpdateListener(this);
                        settleAnimator.addListener(new AnimationEndListener(this));
                    }
                    if (!settleAnimator.isRunning()) {
                        settleAnimator.start();
                    }
                }
                if (velocityTracker != null) {
                    velocityTracker.clear();
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;
        }
        return true;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The interpolated fraction maps linearly between start and target: start 300, target 770
        // and fraction 0.5 give x 535.
        float animateValue = animation.getAnimatedFraction();
        View view = null;
        if (null != viewRef) {
            view = viewRef.get();
        }
        if (null == view) {
            return;
        }
        float translationX = evaluator.evaluate(animateValue, startX, targetX);
        float translationY = evaluator.evaluate(animateValue, startY, targetY);
        setTranslation(view, translationX, translationY);
    }

    /**
     * 点击监听
     */
    public interface OnTapListener {

        /**
         * 点击回调
         *
         * @param view 被点击的视图
         */
        void onTap(View view);
    }
}
