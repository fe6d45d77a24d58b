package com.quavafen.wallpaper.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.quavafen.wallpaper.R;
import com.quavafen.wallpaper.bean.WallPaperSourceBean;
import com.quavafen.wallpaper.databinding.ViewStaticWallpaperBinding;
import com.tools.base.db.Db;

import unnamed.FavoriteTask;
import unnamed.StaticWallpaperFavoriteListener;

/**
 * 静态壁纸页：图片与控制层，点图片收藏或取消收藏
 */
public class StaticWallpaperView extends FrameLayout {

    public final ViewStaticWallpaperBinding binding;

    public final State state = new State();

    public StaticWallpaperView(@NonNull Context context) {
        this(context, null);
    }

    public StaticWallpaperView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        ConstraintLayout root = (ConstraintLayout) LayoutInflater.from(context)
                .inflate(R.layout.view_static_wallpaper, this, false);
        addView(root);
        binding = new ViewStaticWallpaperBinding(root, root.findViewById(R.id.control_view),
                root.findViewById(R.id.image_view));
        binding.imageView.setOnClickListener(v ->
                Db.Companion.withDb(new FavoriteTask(state.wallpaper, new StaticWallpaperFavoriteListener(this), true)));
    }

    public void setWallpaper(WallPaperSourceBean.RecordsBean wallpaper) {
        state.wallpaper = wallpaper;
        Glide.with(this).load(wallpaper.getSourceUrl()).centerCrop().into(binding.imageView);
    }

    /**
     * 页面显示的壁纸
     */
    public static class State {
        public WallPaperSourceBean.RecordsBean wallpaper;
    }
}
