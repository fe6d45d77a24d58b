// Stand-in for the RefreshHeader of SmartRefreshLayout 1.x (obfuscated as unnamed.dj, not served): a header view and the callbacks of the pull.
package unnamed;

import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public interface dj {

    @NonNull
    View getView();

    @NonNull
    SpinnerStyle getSpinnerStyle();

    void setPrimaryColors(@ColorInt int... colors);

    /** Set up: the kernel, the header height and the maximum drag height. */
    void oOO000OO(@NonNull fj kernel, int height, int maxDragHeight);

    /** Moving: dragging or settling, the percent of the header height pulled, the offset. */
    void ooOOOO0o(boolean isDragging, float percent, int offset, int height, int maxDragHeight);

    /** Released at the refresh height. */
    void o0O0o0oO(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight);

    /** The refresh animation starts. */
    void oO0oOOo0(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight);

    /** The refresh ends; returns how long the header stays (ms). */
    int o0o0OOOo(@NonNull RefreshLayout refreshLayout, boolean success);

    /** Dragged sideways. */
    void ooOo0oOO(float percentX, int offsetX, int offsetMax);

    /** Whether sideways drags are wanted. */
    boolean O00O000O();

    void o0ooooo0(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState);
}
