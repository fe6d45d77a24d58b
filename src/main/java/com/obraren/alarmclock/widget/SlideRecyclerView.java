/*
 * Lets a list row slide left to reveal its second child, as for a row action button. On
 * touch-down, onInterceptTouchEvent finds the touched row, remembers it as slidingGroup and reads
 * the reveal width into maxSlideOffset. It closes a different row left open. On move it takes over
 * the gesture once the motion is mainly horizontal, and onTouchEvent then scrolls the row and, on
 * release, starts a Scroller snap to fully open or closed. computeScroll plays that snap frame by
 * frame.
 */
package com.obraren.alarmclock.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.StringDecoder;

public class SlideRecyclerView extends RecyclerView {

    public int touchSlop;
    public ViewGroup slidingGroup;
    public Scroller scroller;
    public Rect hitRect;
    public float startX;
    public float lastX;
    public float startY;
    /**
     * Adapter position of the row being dragged, or -1 when none.
     */
    public int touchedPosition;
    /**
     * Width that the row may slide open; -1 marks a row that cannot slide.
     */
    public int maxSlideOffset;

    public VelocityTracker velocityTracker;
    public boolean isSwiping;

    static {
        StringDecoder.decode("");
    }

    public SlideRecyclerView(Context context) {
        this(context, null);
    }

    public SlideRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        scroller = new Scroller(context);
    }

    @Override
    public void computeScroll() {
        // Runs during drawing. Each frame applies the Scroller's current offset to the row and
        // asks for another frame until the snap ends.
        if (scroller.computeScrollOffset()) {
            slidingGroup.scrollTo(scroller.getCurrX(), scroller.getCurrY());
            invalidate();
        }
    }

    /**
     * Recycling returns the tracker to the system pool. Clearing the field makes the next event
     * obtain a fresh one.
     */
    public final void resetVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.clear();
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int x = (int) ev.getX();
        int y = (int) ev.getY();

        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);

        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // Units of 1000 give velocities in pixels per second.
                velocityTracker.computeCurrentVelocity(1000);
                final float xVelocity = velocityTracker.getXVelocity();
                final float yVelocity = velocityTracker.getYVelocity();

                // A horizontal fling faster than 600 px/s that outpaces vertical speed claims the
                // gesture. Returning true sends the rest of it to onTouchEvent.
                if (Math.abs(xVelocity) > 600f && Math.abs(xVelocity) > Math.abs(yVelocity)) {
                    isSwiping = true;
                    return true;
                }

                // A slower drag also counts as a swipe once it travels at least touchSlop pixels
                // and its horizontal distance exceeds its vertical distance.
                if (Math.abs(x - startX) >= touchSlop && Math.abs(x - startX) > Math.abs(y - startY)) {
                    isSwiping = true;
                    return true;
                }
                break;
            case MotionEvent.ACTION_DOWN:
                // Stops any running snap so the new gesture starts from the row's current offset.
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }

                startX = lastX = x;
                startY = y;

                // adapter position of the touched row, -1 if no row is hit
                int position = -1;
                if (this.getLayoutManager() != null) {
                    // The layout manager must be a LinearLayoutManager, because the cast is
                    // unchecked.
                    int firstVisiblePosition = ((LinearLayoutManager) this.getLayoutManager()).findFirstVisibleItemPosition();

                    Rect hitRect = this.hitRect;
                    if (hitRect == null) {
                        hitRect = this.hitRect = new Rect();
                    }

                    // Searches from the last child down and stops at the first visible child whose
                    // bounds contain the touch point.
                    for (int i = this.getChildCount() - 1; i >= 0; i--) {
                        View child = this.getChildAt(i);
                        if (child.getVisibility() == View.VISIBLE) {
                            child.getHitRect(hitRect);
                            if (hitRect.contains(x, y)) {
                                position = firstVisiblePosition + i;
                                break;
                            }
                        }
                    }
                }

                touchedPosition = position;

                if (touchedPosition != -1) {
                    ViewGroup oldItemView = slidingGroup;
                    // Subtracting the first visible position gives back the child index found
                    // above. Item views must be ViewGroups.
                    slidingGroup = (ViewGroup) getChildAt(touchedPosition - ((LinearLayoutManager) this.getLayoutManager()).findFirstVisibleItemPosition());

                    // Only one row stays open: touching a different row snaps the previous one
                    // closed.
                    if (oldItemView != null && slidingGroup != oldItemView) {
                        if (oldItemView.getScrollX() != 0) {
                            oldItemView.scrollTo(0, 0);
                        }
                    }

                    // Only rows with exactly two children slide, and the second child's width sets
                    // the limit.
                    if (slidingGroup.getChildCount() == 2) {
                        maxSlideOffset = (int) slidingGroup.getChildAt(1).getWidth();
                    } else {
                        maxSlideOffset = -1;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                resetVelocityTracker();
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Handles events only when onInterceptTouchEvent has claimed a swipe on a real row, and
        // always consumes them.
        if (isSwiping && touchedPosition != -1) {
            float x = ev.getX();

            if (velocityTracker == null) {
                velocityTracker = VelocityTracker.obtain();
            }
            velocityTracker.addMovement(ev);

            int scrollOffset;
            switch (ev.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    if (maxSlideOffset == -1) {
                        break;
                    }

                    // Positive when the finger moves left, which increases scrollX and reveals
                    // more of the hidden child.
                    float offset = lastX - x;
                    float sx = slidingGroup.getScrollX();
                    // A step is applied only if the result stays above 0 and at most
                    // maxSlideOffset. Example: limit 200, scrollX 190 and offset 20 give 210, so
                    // the step is dropped. lastX still advances, so that distance is lost.
                    if (sx + offset <= maxSlideOffset && sx + offset > 0) {
                        slidingGroup.scrollBy((int) offset, 0);
                    }
                    lastX = x;
                    break;
                case MotionEvent.ACTION_UP:
                    if (maxSlideOffset != -1) {
                        scrollOffset = slidingGroup.getScrollX();
                        velocityTracker.computeCurrentVelocity(1000);
                        // A leftward fling below -600 px/s opens fully, and a rightward one at 600
                        // px/s or more closes. The snap lasts as many milliseconds as the pixels
                        // it covers.
                        if (velocityTracker.getXVelocity() < -600f) {
                            scroller.startScroll(scrollOffset, 0, maxSlideOffset - scrollOffset, 0, Math.abs(maxSlideOffset - scrollOffset));
                        } else if (velocityTracker.getXVelocity() >= 600f) {
                            scroller.startScroll(scrollOffset, 0, 0 - scrollOffset, 0, Math.abs(scrollOffset));
                        } else if (scrollOffset >= maxSlideOffset / 2) {
                            scroller.startScroll(scrollOffset, 0, maxSlideOffset - scrollOffset, 0, Math.abs(maxSlideOffset - scrollOffset));
                        } else {
                            scroller.startScroll(scrollOffset, 0, 0 - scrollOffset, 0, Math.abs(scrollOffset));
                        }
                        invalidate();
                    }

                    // Clears the gesture state so the next touch-down has to pick a row again.
                    maxSlideOffset = -1;
                    isSwiping = false;
                    touchedPosition = -1;
                    resetVelocityTracker();
                    break;
                default:
                    break;
            }
            return true;
        }

        // Any touch that is not a row swipe closes an open row before the list handles it
        // normally.
        if (slidingGroup != null && slidingGroup.getScrollX() != 0) {
            slidingGroup.scrollTo(0, 0);
        }
        resetVelocityTracker();
        return super.onTouchEvent(ev);
    }
}
