/*
 * Layout record for one line of a flex layout, holding per-line sizes, counts, indices and grow
 * and shrink totals, plus a bounding box that updateBounds widens one view at a time.
 */
package unnamed;

import android.view.View;

import com.google.android.flexbox.FlexItem;

import java.util.ArrayList;
import java.util.List;

public class FlexLine {
    public int firstIndex;
    public int paddingBottom;
    public int lastIndex;
    public int itemCount;
    public int usedMainSize;
    public int crossGap;
    public int mainSize;
    public int crossSize;
    public int mainLength;

    public float flexGrow;
    public float flexShrink;


    /**
     * Extreme starting values, so the first updateBounds call replaces each bound with that view's
     * own edges.
     */
    public int minLeft = Integer.MAX_VALUE;
    public int minTop = Integer.MAX_VALUE;
    public int maxRight = Integer.MIN_VALUE;
    public int maxBottom = Integer.MIN_VALUE;




    public List<Integer> itemIndices = new ArrayList<>();

    public void updateBounds(View view, int padI, int padT, int padR, int padB) {
        FlexItem lp = (FlexItem) view.getLayoutParams();

        // Each edge is the view's edge pushed outward by the matching lp value and padding
        // argument; left 10, lp.ooo0o() 4 and padI 2 give 4.
        minLeft = Math.min(minLeft, view.getLeft() - lp.ooo0o() - padI);
        minTop = Math.min(minTop, view.getTop() - lp.o0ooooo0() - padT);
        maxRight = Math.max(maxRight, view.getRight() + lp.o00oooOO() + padR);
        maxBottom = Math.max(maxBottom, view.getBottom() + lp.o0o00OOO() + padB);
    }

    /**
     * Returns the remaining space in pixels to be occupied.
     *
     * @return the remaining space in pixels to be occupied.
     */
    public int getRemainingSpace() {
        // Negative when items overflow: mainSize 300 with usedMainSize 320 gives -20.
        return mainSize - usedMainSize;
    }
}
