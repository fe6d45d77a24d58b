/*
 * Overlay that sits on top of the current wallpaper page and holds its download, set and lazy-mode
 * controls plus a title. bind() points the overlay at one WallpaperItemView and shows that page's
 * title. It then clears the set button and posts a SetSelectedTask for later. reveal() only posts
 * a LazyControlReveal. GuideCallback shows the control and side bars again when the guide reports
 * step -1; the activity hides them while the guide runs. Binding looks up the child views once,
 * after inflation.
 */
package com.quavafen.wallpaper.realpage.details.view.real;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quavafen.wallpaper.R;

import unnamed.LazyControlClickListener;
import unnamed.LazyControlReveal;
import unnamed.SetSelectedTask;
import unnamed.WallpaperItemView;

/**
 * 壁纸详情页盖在壁纸上的控制层：下载、设置、懒人模式，底部标题
 */
public class LazyControlView extends FrameLayout {

    /**
     * Built right after inflate() in the constructor; every child view is reached through it.
     */
    public final Binding binding;

    /**
     * 设置按钮：壁纸设好后选中
     */
    public final View selectView;

    /**
     * 当前控制的壁纸页
     */
    public WallpaperItemView holder;

    public LazyControlView(@NonNull Context context) {
        this(context, null);
    }

    public LazyControlView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // inflate() attaches the layout to this view, so Binding(this) below can find the children
        // by id.
        inflate(context, R.layout.view_lazy_control, this);
        binding = new Binding(this);
        selectView = binding.setView;
        // One listener instance serves both the lazy icon and the lazy panel, so either view
        // triggers the same handling.
        LazyControlClickListener lazyClick = new LazyControlClickListener(this);
        binding.lazyView.setOnClickListener(lazyClick);
        binding.lazyPanel.setOnClickListener(lazyClick);
    }

    /**
     * 换到另一张壁纸：选中它，设置按钮复位
     */
    public void bind(WallpaperItemView holder) {
        // Kept so that callers of this overlay can reach the page it currently controls.
        this.holder = holder;
        binding.titleView.setText(holder.getData().getTitle());
        // The set button is cleared at once, and the posted SetSelectedTask runs later from the
        // message queue, after bind() has returned.
        selectView.setSelected(false);
        post(new SetSelectedTask(this, true));
    }

    /**
     * 壁纸设好了：播放动画并选中设置按钮
     */
    public void reveal(boolean selected) {
        post(new LazyControlReveal(this, selected));
    }

    /**
     * 新手引导结束时显示控制层
     */
    public class GuideCallback implements LazyUserGuideView.OnGuideListener {
        @Override
        public void onGuideStep(int step) {
            // -1 is the only step that changes anything here; other steps leave the bars as the
            // activity set them when the guide started.
            if (step == -1) {
                binding.controlBar.setVisibility(View.VISIBLE);
                binding.sideBar.setVisibility(View.VISIBLE);
            }
        }
    }

    public static class Binding {
        public final FrameLayout contentView;
        public final FrameLayout lazyPanel;
        public final LinearLayout controlBar;
        public final LinearLayout bottomBar;
        public final LinearLayout sideBar;
        public final ImageView lazyView;
        public final ImageView downloadView;
        public final ImageView setView;
        public final TextView titleView;

        public Binding(View root) {
            contentView = root.findViewById(R.id.content_view);
            lazyPanel = root.findViewById(R.id.lazy_panel);
            controlBar = root.findViewById(R.id.control_bar);
            bottomBar = root.findViewById(R.id.bottom_bar);
            sideBar = root.findViewById(R.id.side_bar);
            lazyView = root.findViewById(R.id.iv_lazy);
            downloadView = root.findViewById(R.id.iv_download);
            setView = root.findViewById(R.id.iv_set);
            titleView = root.findViewById(R.id.tv_title);
        }
    }
}
