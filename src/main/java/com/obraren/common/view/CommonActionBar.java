/*
 * Builds its children in code from every constructor. A back button sits at the left and a bold
 * single-line title in the centre, kept clear of the sides by margins. A right-hand row holds a
 * hidden text menu and any icons added later, and a hairline runs along the bottom. Every child
 * aligns to the bottom edge, so applyStatusBarPadding's top padding pushes the bar contents down
 * without resizing them. onMeasure turns a height that is not exact into 44dp plus padding. Colour
 * setters take strings parsed with Color.parseColor.
 */
package com.obraren.common.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.BarUtils;

/**
 * 通用标题栏：返回按钮、居中标题、右侧菜单（文字或图标）和底部分割线
 */
public class CommonActionBar extends RelativeLayout {

    /**
     * Bar height and the square size of the back button and icon menus, in dp.
     */
    public static final int BAR_HEIGHT_DP = 44;

    public ImageView backButton;
    public TextView titleView;
    public LinearLayout menuContainer;
    public TextView menuView;
    public View underLine;
    /**
     * Keeps applyStatusBarPadding from adding the status bar height more than once.
     */
    public boolean statusBarPaddingApplied;

    public CommonActionBar(Context context) {
        this(context, null);
    }

    public CommonActionBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonActionBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        setMinimumHeight(dp(BAR_HEIGHT_DP));

        backButton = new ImageView(context);
        backButton.setImageResource(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        backButton.setColorFilter(Color.parseColor("#333333"));
        backButton.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        int padding = dp(10);
        backButton.setPadding(padding, padding, padding, padding);
        // A square 44dp touch target; the 10dp padding on each side leaves 24dp for the arrow.
        LayoutParams backParams = new LayoutParams(dp(BAR_HEIGHT_DP), dp(BAR_HEIGHT_DP));
        backParams.addRule(ALIGN_PARENT_LEFT);
        backParams.addRule(ALIGN_PARENT_BOTTOM);
        addView(backButton, backParams);

        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setTextColor(Color.parseColor("#333333"));
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setGravity(Gravity.CENTER);
        LayoutParams titleParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(BAR_HEIGHT_DP));
        titleParams.addRule(CENTER_HORIZONTAL);
        titleParams.addRule(ALIGN_PARENT_BOTTOM);
        // 52dp on each side keeps a long title off the 44dp back button, and it ellipsizes instead
        // of overlapping.
        titleParams.leftMargin = dp(BAR_HEIGHT_DP + 8);
        titleParams.rightMargin = dp(BAR_HEIGHT_DP + 8);
        addView(titleView, titleParams);

        menuContainer = new LinearLayout(context);
        menuContainer.setOrientation(LinearLayout.HORIZONTAL);
        menuContainer.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams menuParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(BAR_HEIGHT_DP));
        menuParams.addRule(ALIGN_PARENT_RIGHT);
        menuParams.addRule(ALIGN_PARENT_BOTTOM);
        menuParams.rightMargin = dp(8);
        addView(menuContainer, menuParams);

        menuView = new TextView(context);
        menuView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        menuView.setTextColor(Color.parseColor("#333333"));
        menuView.setGravity(Gravity.CENTER);
        menuView.setPadding(dp(8), 0, dp(8), 0);
        // Stays hidden until a caller shows it through getMenu.
        menuView.setVisibility(View.GONE);
        menuContainer.addView(menuView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));

        underLine = new View(context);
        underLine.setBackgroundColor(Color.parseColor("#EEEEEE"));
        // dp truncates, and 0.5dp at density 1.5 is 0.75, which becomes 0 px, so at least 1 px is
        // kept.
        LayoutParams lineParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.max(1, dp(0.5f)));
        lineParams.addRule(ALIGN_PARENT_BOTTOM);
        addView(underLine, lineParams);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            // 子 View 都贴底对齐，wrap_content 时按标题栏高度加上内边距测量，不撑满父布局
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(dp(BAR_HEIGHT_DP) + getPaddingTop() + getPaddingBottom(), MeasureSpec.EXACTLY);
        }
        // An EXACTLY spec passes through unchanged, so a fixed layout height wins over the
        // computed one.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private int dp(float value) {
        // The cast truncates toward zero rather than rounding.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * 沉浸式状态栏下，给标题栏顶部加上状态栏的高度
     */
    public void applyStatusBarPadding() {
        if (statusBarPaddingApplied) {
            return;
        }
        statusBarPaddingApplied = true;
        int statusBarHeight = BarUtils.getStatusBarHeight();
        // Adds to any existing top padding instead of replacing it.
        setPadding(getPaddingLeft(), getPaddingTop() + statusBarHeight, getPaddingRight(), getPaddingBottom());
        ViewGroup.LayoutParams params = getLayoutParams();
        // A fixed pixel height grows by the same amount, so the bar isn't squeezed. MATCH_PARENT
        // and WRAP_CONTENT are negative constants and are left alone; wrap_content gets the
        // padding through onMeasure.
        if (params != null && params.height > 0) {
            params.height += statusBarHeight;
            setLayoutParams(params);
        }
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public String getTitle() {
        return titleView.getText().toString();
    }

    /**
     * @param color 颜色字符串，如 #333333；为空时保持原色
     */
    public void setTitleColor(String color) {
        if (TextUtils.isEmpty(color)) {
            return;
        }
        // Color.parseColor throws IllegalArgumentException for a string it can't read, e.g.
        // "333333" without the leading #.
        titleView.setTextColor(Color.parseColor(color));
    }

    /**
     * @param color 颜色字符串，如 #FFFFFF；为空时保持原背景
     */
    public void setActionBarBackgroundColor(String color) {
        if (TextUtils.isEmpty(color)) {
            return;
        }
        setBackgroundColor(Color.parseColor(color));
    }

    public void setActionBarBackgroundResource(int resId) {
        setBackgroundResource(resId);
    }

    public void setUnderLineVisibility(int visibility) {
        underLine.setVisibility(visibility);
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public void setBackButtonOnClickListener(View.OnClickListener listener) {
        backButton.setOnClickListener(listener);
    }

    /**
     * 右侧文字菜单，默认隐藏
     */
    public TextView getMenu() {
        return menuView;
    }

    /**
     * 在右侧添加一个图标菜单
     */
    public ImageView addMenuIcon(Drawable icon, View.OnClickListener listener) {
        ImageView iconView = new ImageView(getContext());
        iconView.setImageDrawable(icon);
        iconView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        int padding = dp(10);
        iconView.setPadding(padding, padding, padding, padding);
        iconView.setOnClickListener(listener);
        // Each call appends another 44dp square after the text menu and any earlier icons, so
        // icons line up left to right in call order.
        menuContainer.addView(iconView, new LinearLayout.LayoutParams(dp(BAR_HEIGHT_DP), dp(BAR_HEIGHT_DP)));
        return iconView;
    }
}
