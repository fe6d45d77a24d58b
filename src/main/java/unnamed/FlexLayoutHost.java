/*
 * Declares what a flexbox-style container gives to the code that lays it out: direction, wrap,
 * alignment and line-limit settings, paddings, child views in plain and reordered order, and child
 * measure specs. It also offers a place to store the computed FlexRow lines and to report total
 * sizes.
 */
package unnamed;

import android.view.View;

import java.util.List;

public interface FlexLayoutHost {
    View getFlexItemAt(int index);

    int getAlignContent();

    int getAlignItems();

    int getFlexDirection();

    int getFlexItemCount();

    List<FlexRow> getFlexLinesInternal();

    int getFlexWrap();

    int getLargestMainSize();

    int getMaxLine();

    int getPaddingBottom();

    int getPaddingEnd();

    int getPaddingLeft();

    int getPaddingRight();

    int getPaddingStart();

    int getPaddingTop();

    int getSumOfCrossSize();

    int getChildWidthMeasureSpec(int spec, int padding, int size);

    void addFlexItem(View view, int index, int indexInLine, FlexRow row);

    View getReorderedFlexItemAt(int index);

    int getViewIndex(View view);

    boolean needsRelayout();

    void addViewAt(int index, View view);

    int getChildHeightMeasureSpec(int spec, int padding, int size);

    int getViewHeight(View view, int index, int flags);

    void addFlexLine(FlexRow row);

    void setFlexLines(List<FlexRow> rows);
}
