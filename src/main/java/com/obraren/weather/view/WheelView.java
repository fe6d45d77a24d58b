/*
 * Shows a vertical list of strings in a ScrollView and snaps to whole rows once the user lets go.
 * setItems fills one LinearLayout with equal-height TextViews, adds offset blank rows at each end,
 * and sizes the view to 2*offset+1 rows. While scrolling, onScrollChanged restyles the middle row.
 * When a touch ends, onTouchEvent posts scrollStopCheck, which polls scrollY every 50 ms until it
 * stops changing and then calls settle to snap, record selectedIndex and notify the listener. Set
 * offset and textPadding before setItems, because both are read while rows are built.
 */
package com.obraren.weather.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器：竖直滚动的一列文字，停下时吸附到最近的一项，中间一项为选中项
 */
public class WheelView extends ScrollView {

    public interface OnItemSelectedListener {
        /**
         * @param selected 是否滚动停止后选中
         * @param index    选中项在 items 中的下标
         * @param item     选中项的文字
         */
        void onItemSelected(boolean selected, int index, String item);
    }

    /**
     * 字号(sp)
     */
    public int textSize = 18;
    /**
     * Size of the middle row; rows are also created and measured at this size, so itemHeight fits
     * the larger text.
     */
    public int selectTextSize = 22;
    public int textColor = 0xFFCCCCCC;
    public int selectTextColor = 0xFF333333;

    /**
     * 选中项上下各显示的项数
     */
    public int offset = 1;
    /**
     * 每项上下的内边距(dp)
     */
    public int textPadding = 14;

    /**
     * Copy of the list given to setItems and never null; selectedIndex and the listener report
     * indices into it.
     */
    public List<String> items = new ArrayList<>();
    public LinearLayout container;
    /**
     * Pixel height shared by every row, taken from the first row's measurement; it stays 0 until
     * setItems builds at least one row, and refreshItemViews and settle both guard against 0.
     */
    public int itemHeight;
    public int selectedIndex;
    public OnItemSelectedListener listener;

    /**
     * Keeps lastScrollY between runs; the first run compares against -1 and so normally reposts
     * once, and it resets to -1 after settling so the next touch starts fresh.
     */
    public final Runnable scrollStopCheck = new Runnable() {
        int lastScrollY = -1;

        @Override
        public void run() {
            int scrollY = getScrollY();
            if (scrollY != lastScrollY) {
                lastScrollY = scrollY;
                postDelayed(this, 50);
                return;
            }
            lastScrollY = -1;
            settle();
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVerticalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        // ScrollView takes a single child, so every row goes into this container and scrollY maps
        // directly onto row positions.
        addView(container, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setTextPadding(int textPadding) {
        this.textPadding = textPadding;
    }

    public void setOnWheelViewListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setItems(List<String> list) {
        items = list == null ? new ArrayList<String>() : new ArrayList<>(list);
        container.removeAllViews();
        // 首尾各补 offset 个空项，让第一项和最后一项也能滚到中间
        for (int i = 0; i < offset; i++) {
            container.addView(createItemView(""));
        }
        for (String item : items) {
            container.addView(createItemView(item));
        }
        for (int i = 0; i < offset; i++) {
            container.addView(createItemView(""));
        }
        View first = container.getChildAt(0);
        if (first != null) {
            // Measures the first row unconstrained to get its natural height, then forces that
            // height on every row so row n starts at exactly n*itemHeight.
            first.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            itemHeight = first.getMeasuredHeight();
            for (int i = 0; i < container.getChildCount(); i++) {
                container.getChildAt(i).getLayoutParams().height = itemHeight;
            }
            ViewGroup.LayoutParams params = getLayoutParams();
            // Example: offset 1 and itemHeight 100 px give a 300 px view with one row above and
            // one below the selection.
            int height = itemHeight * (offset * 2 + 1);
            if (params != null) {
                params.height = height;
                setLayoutParams(params);
            } else {
                setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            }
        }
        selectedIndex = 0;
        scrollTo(0, 0);
        refreshItemViews();
    }

    private TextView createItemView(String text) {
        TextView view = new TextView(getContext());
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        view.setSingleLine(true);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, selectTextSize);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, textPadding, getResources().getDisplayMetrics());
        view.setPadding(0, padding, 0, padding);
        view.setText(text);
        return view;
    }

    /**
     * 按当前滚动位置把中间一项设为选中样式
     */
    private void refreshItemViews() {
        // Rounds to the nearest row: with itemHeight 100, scrollY 149 gives (149+50)/100 = 1 and
        // 150 gives 2; the styled child is center+offset because of the blank rows on top.
        int center = itemHeight > 0 ? (getScrollY() + itemHeight / 2) / itemHeight : 0;
        for (int i = 0; i < container.getChildCount(); i++) {
            TextView view = (TextView) container.getChildAt(i);
            boolean selected = i == center + offset;
            view.setTextColor(selected ? selectTextColor : textColor);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, selected ? selectTextSize : textSize);
        }
    }

    private void settle() {
        if (itemHeight <= 0 || items.isEmpty()) {
            return;
        }
        // Example: itemHeight 100 and scrollY 260 give round(2.6) = 3, so it scrolls to 300; the
        // clamp keeps the index inside items.
        int index = Math.round(getScrollY() / (float) itemHeight);
        index = Math.max(0, Math.min(items.size() - 1, index));
        smoothScrollTo(0, index * itemHeight);
        selectedIndex = index;
        refreshItemViews();
        if (listener != null) {
            listener.onItemSelected(true, index, items.get(index));
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        refreshItemViews();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            // Drops a pending check first, so repeated up or cancel events don't run several polls
            // at once.
            removeCallbacks(scrollStopCheck);
            postDelayed(scrollStopCheck, 50);
        }
        return super.onTouchEvent(ev);
    }
}
