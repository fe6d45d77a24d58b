/*
 * Dialog that pages through EarlyWarningBean items in a ViewPager with a row of dots below it. The
 * views are built in code in onCreateView. onViewCreated reads the list from a Bundle nested in
 * the arguments, plus a start index. It then fills a WarningViewPagerAdapter, adds one dot per
 * page, registers a CityWarningPageListener and calls that listener once by hand. onStart makes
 * the window full-width with a transparent background and lets an outside tap close it.
 */
package com.obraren.weather.dialogfragment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obraren.weather.R;
import com.obraren.weather.adapter.WarningViewPagerAdapter;
import com.obraren.weather.model.bean.EarlyWarningBean;

import java.util.ArrayList;

import unnamed.CityWarningPageListener;
import unnamed.StringDecoder;

/**
 * 城市天气预警详情弹窗：预警逐页展示，底部圆点指示当前页；
 * 参数：一个 Bundle（内含预警列表）和起始页下标
 */
@Route(path = "/weather/CityWarningFragment")
public class CityWarningFragment extends DialogFragment {

    /**
     * Keys are decoded once at class load. The list sits inside the Bundle stored under
     * KEY_BUNDLE, while the start index is read from the arguments directly.
     */
    public static final String KEY_BUNDLE = StringDecoder.decode("");
    public static final String KEY_WARNING_LIST = StringDecoder.decode("");
    public static final String KEY_POSITION = StringDecoder.decode("");

    public ViewPager viewPager;
    public LinearLayout indicatorLayout;
    public WarningViewPagerAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Theme 0 keeps the default dialog theme, without a title bar.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);

        viewPager = new ViewPager(context);
        // ViewPager needs an id to save and restore its state, and generateViewId gives one that
        // does not clash with resource ids.
        viewPager.setId(View.generateViewId());
        root.addView(viewPager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(context, 320)));

        indicatorLayout = new LinearLayout(context);
        indicatorLayout.setOrientation(LinearLayout.HORIZONTAL);
        indicatorLayout.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams indicatorParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        indicatorParams.topMargin = dp(context, 12);
        root.addView(indicatorLayout, indicatorParams);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Missing arguments or a missing inner Bundle leave warnings null and position 0, and the
        // dialog still opens with the adapter's own list.
        ArrayList<EarlyWarningBean> warnings = null;
        int position = 0;
        Bundle args = getArguments();
        if (args != null) {
            Bundle bundle = args.getBundle(KEY_BUNDLE);
            if (bundle != null) {
                warnings = bundle.getParcelableArrayList(KEY_WARNING_LIST);
            }
            position = args.getInt(KEY_POSITION, 0);
        }
        adapter = new WarningViewPagerAdapter(requireContext());
        if (warnings != null) {
            // Set before setAdapter, so the count already reflects the list when the pager first
            // queries it.
            adapter.warningList = warnings;
        }
        viewPager.setAdapter(adapter);

        Context context = requireContext();
        int dotSize = dp(context, 6);
        // Adds one dot per page, each 6dp square with half that as margin on each side, so
        // neighbouring dots sit 6dp apart. All dots start with ic_circle_unselect.
        for (int i = 0; i < adapter.getCount(); i++) {
            View dot = new View(context);
            LinearLayout.LayoutParams dotParams = new LinearLayout.LayoutParams(dotSize, dotSize);
            dotParams.leftMargin = dotSize / 2;
            dotParams.rightMargin = dotSize / 2;
            dot.setBackgroundResource(R.drawable.ic_circle_unselect);
            indicatorLayout.addView(dot, dotParams);
        }
        // 只有一条预警时不显示指示点
        indicatorLayout.setVisibility(adapter.getCount() > 1 ? View.VISIBLE : View.GONE);

        CityWarningPageListener pageListener = new CityWarningPageListener(this);
        viewPager.addOnPageChangeListener(pageListener);
        // An index outside 0..count-1 is ignored and the pager stays on page 0. Passing false
        // jumps to the page without animation.
        if (position >= 0 && position < adapter.getCount()) {
            viewPager.setCurrentItem(position, false);
        }
        // setCurrentItem reports no page change when the page is already current, such as position
        // 0 on a fresh pager. The manual call makes sure the first page is always reported, though
        // the listener may see a non-zero start page twice.
        pageListener.onPageSelected(viewPager.getCurrentItem());
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // The transparent background removes the default dialog frame colour so only the content
        // shows, and MATCH_PARENT width stretches it across the screen.
        if (dialog != null && dialog.getWindow() != null) {
            Window window = dialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.setCanceledOnTouchOutside(true);
        }
    }

    /**
     * Truncates to int. For example, 6dp at density 2.5 is 15px, and the dot margin is then 15/2 =
     * 7px.
     */
    private static int dp(Context context, float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }
}
