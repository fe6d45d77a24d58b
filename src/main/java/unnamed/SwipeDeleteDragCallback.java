/*
 * Drives the horizontal swipe of a SwipeDeleteLayout's content view through ViewDragHelper. Only
 * that view can be captured, and its clamped horizontal position is recorded in the layout's
 * offset while the vertical position stays at restTop. On release, that offset decides whether the
 * view settles open at -openWidth or back at closedPosition, and the layout's listener is told
 * open or close.
 */
package unnamed;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import com.obraren.weather.citymanager.view.SwipeDeleteLayout;

public class SwipeDeleteDragCallback extends ViewDragHelper.Callback {
    public final SwipeDeleteLayout layout;

    public SwipeDeleteDragCallback(SwipeDeleteLayout layout) {
        this.layout = layout;
    }

    @Override
    public boolean tryCaptureView(View child, int pointerId) {
        return child == layout.contentView;
    }

    @Override
    public int clampViewPositionHorizontal(View child, int left, int dx) {
        // 将水平位移限制在 [-openWidth, closedPosition] 之间
        layout.offset = 0;
        // For example, with openWidth 200, left -250 returns -200, while left -150 falls through
        // and is kept.
        if (left < 0) {
            if (Math.abs(left) > layout.openWidth) {
                return layout.offset = -layout.openWidth;
            }
        }
        if (left > layout.closedPosition) {
            layout.offset = layout.closedPosition;
            return layout.offset;
        }
        layout.offset = left;
        return layout.offset;
    }

    @Override
    public int clampViewPositionVertical(View child, int top, int dy) {
        // Ignores the proposed top, so the view never moves vertically.
        return layout.restTop;
    }

    @Override
    public int getViewHorizontalDragRange(View child) {
        return layout.dragRange;
    }

    @Override
    public void onViewReleased(View releasedChild, float xvel, float yvel) {
        super.onViewReleased(releasedChild, xvel, yvel);
        // 位移达到拖动范围的1/3视为打开
        if (Math.abs(layout.closedPosition - layout.offset) >= layout.dragRange / 3) {
            if (layout.dragHelper.settleCapturedViewAt(-layout.openWidth, layout.restTop)) {
                // settleCapturedViewAt returns true while the settle animation still has to run,
                // so a redraw is scheduled to let it advance.
                ViewCompat.postInvalidateOnAnimation(layout);
            }
            if (layout.listener != null) {
                // A failing listener is caught so that it cannot break out of the release handling
                // after the settle has started.
                try {
                    layout.listener.open();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            // 归位
            if (layout.dragHelper.settleCapturedViewAt(layout.closedPosition, layout.restTop)) {
                ViewCompat.postInvalidateOnAnimation(layout);
            }
            if (layout.listener != null) {
                try {
                    layout.listener.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onEdgeTouched(int edgeFlags, int pointerId) {
        super.onEdgeTouched(edgeFlags, pointerId);
    }
}
