/*
 * Builds a title bar in code on a FrameLayout. It has a square back button at the start, a
 * single-line title centered across the whole bar, and a horizontal container at the end that
 * holds one text menu item. Callers reach these views through the getters to set icons, text and
 * listeners, or to add more views to the menu container.
 */
package com.xm.ark.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * SDK 页面的标题栏：左侧返回按钮、居中标题、右侧菜单
 */
public class CommonActionBar extends FrameLayout {

    private final ImageView backButton;
    private final TextView title;
    private final LinearLayout menuContainer;
    private final TextView menu;

    public CommonActionBar(Context context) {
        this(context, null);
    }

    public CommonActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 48dp serves as the bar's minimum height and as the back button's width and height.
        int height = dp(48);

        backButton = new ImageView(context);
        backButton.setScaleType(ImageView.ScaleType.CENTER);
        addView(backButton, new LayoutParams(height, height, Gravity.START | Gravity.CENTER_VERTICAL));

        title = new TextView(context);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        title.setSingleLine(true);
        title.setGravity(Gravity.CENTER);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        // Equal margins of one button width on both sides keep the title clear of the back button
        // and still centered on the bar.
        titleParams.leftMargin = height;
        titleParams.rightMargin = height;
        addView(title, titleParams);

        menuContainer = new LinearLayout(context);
        menuContainer.setOrientation(LinearLayout.HORIZONTAL);
        menuContainer.setGravity(Gravity.CENTER_VERTICAL);
        // MATCH_PARENT height lets the menu items center vertically in the full bar height.
        addView(menuContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END | Gravity.CENTER_VERTICAL));

        menu = new TextView(context);
        menu.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // 12dp of horizontal padding widens the tap area of the text menu.
        menu.setPadding(dp(12), 0, dp(12), 0);
        menuContainer.addView(menu, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        // Keeps the bar at least 48dp tall even when its children are shorter.
        setMinimumHeight(height);
    }

    private int dp(float value) {
        // Converts dp to pixels with the display density and truncates, e.g. 48dp at density 2.0
        // gives 96px and 12dp at 1.5 gives 18px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setTitle(CharSequence text) {
        title.setText(text);
    }

    public TextView getTitle() {
        return title;
    }

    public TextView getMenu() {
        return menu;
    }

    public LinearLayout getMenuContainer() {
        return menuContainer;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public void setBackButtonOnClickListener(View.OnClickListener listener) {
        backButton.setOnClickListener(listener);
    }
}
