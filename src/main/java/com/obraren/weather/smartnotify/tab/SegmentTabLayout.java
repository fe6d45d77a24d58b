/*
 * A row of equal-width text tabs inside a rounded outline, with the selected tab filled.
 * setTabData rebuilds one TextView per TitleBean and tags each with its index. A click passes that
 * index to setCurrentTabWithCallback, which stores currentTab, restyles every tab through
 * updateTabStyles and tells the IntEventListener whether it was a new selection or a reselection.
 * Set the tabs before selecting, because positions are checked against the child count.
 */
package com.obraren.weather.smartnotify.tab;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import unnamed.IntEventListener;

/**
 * 分段选择标签：几个等宽的标签排成一行，选中的一段填充高亮
 */
public class SegmentTabLayout extends LinearLayout {

    /**
     * One color serves as the outline, the unselected text and the selected fill.
     */
    public static final int INDICATOR_COLOR = Color.parseColor("#3A9BF6");

    public List<TitleBean> tabData = new ArrayList<>();
    /**
     * Index of the selected child. Writing it directly does not restyle, so change it through
     * setCurrentTabWithCallback or setTabData.
     */
    public int currentTab;
    public IntEventListener listener;

    public SegmentTabLayout(Context context) {
        this(context, null);
    }

    public SegmentTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SegmentTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(dp(4));
        background.setStroke((int) dp(1), INDICATOR_COLOR);
        setBackground(background);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setTabData(List<TitleBean> titles) {
        // Copies the list so later changes by the caller cannot fall out of step with the views. A
        // null list gives no tabs.
        tabData = titles == null ? new ArrayList<TitleBean>() : new ArrayList<>(titles);
        removeAllViews();
        for (int i = 0; i < tabData.size(); i++) {
            TitleBean bean = tabData.get(i);
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            String title = bean.getTitle() == null ? "" : bean.getTitle();
            // A non-empty second title goes on its own line under the first. A null first title
            // shows as empty.
            tab.setText(TextUtils.isEmpty(bean.getTitle2()) ? title : title + "\n" + bean.getTitle2());
            int padding = (int) dp(6);
            tab.setPadding(padding, padding, padding, padding);
            tab.setTag(i);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCurrentTabWithCallback((Integer) v.getTag());
                }
            });
            // Zero width with weight 1 splits the row equally among the tabs.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        // Keeps the selection valid when the new list is shorter. For example, currentTab 3 with
        // two tabs resets to 0, and no callback fires.
        if (currentTab >= tabData.size()) {
            currentTab = 0;
        }
        updateTabStyles();
    }

    public void setOnTabSelectListener(IntEventListener listener) {
        this.listener = listener;
    }

    public int getCurrentTab() {
        return currentTab;
    }

    /**
     * 切换到 position 并通知监听者：切到新标签回调 onTabSelect，点到当前标签回调 onTabReselect
     */
    public void setCurrentTabWithCallback(int position) {
        // Out-of-range positions, including any position before tabs exist, are ignored without a
        // callback.
        if (position < 0 || position >= getChildCount()) {
            return;
        }
        // Compared before currentTab is overwritten; otherwise every click would look like a
        // reselect.
        boolean reselect = position == currentTab;
        currentTab = position;
        updateTabStyles();
        if (listener != null) {
            if (reselect) {
                listener.onTabReselect(position);
            } else {
                listener.onTabSelect(position);
            }
        }
    }

    private void updateTabStyles() {
        float radius = dp(4);
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            TextView tab = (TextView) getChildAt(i);
            boolean selected = i == currentTab;
            tab.setTextColor(selected ? Color.WHITE : INDICATOR_COLOR);
            if (selected) {
                GradientDrawable background = new GradientDrawable();
                background.setColor(INDICATOR_COLOR);
                // Only the outer corners of the fill are rounded, to follow the outline: the first
                // tab gets left corners, the last gets right ones, and a single tab gets both. The
                // radii array lists x,y pairs for top-left, top-right, bottom-right and
                // bottom-left.
                float left = i == 0 ? radius : 0;
                float right = i == count - 1 ? radius : 0;
                background.setCornerRadii(new float[]{left, left, right, right, right, right, left, left});
                tab.setBackground(background);
            } else {
                tab.setBackground(null);
            }
        }
    }
}
