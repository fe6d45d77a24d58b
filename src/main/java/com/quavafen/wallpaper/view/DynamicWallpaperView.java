package com.quavafen.wallpaper.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quavafen.wallpaper.R;
import com.quavafen.wallpaper.bean.WallPaperSourceBean;
import com.quavafen.wallpaper.realpage.details.view.VideoPlayView;
import com.quavafen.wallpaper.realpage.details.view.real.UserGuideView;
import com.tools.base.db.Db;

import unnamed.DynamicWallpaperClickListener;
import unnamed.FavoriteTask;
import unnamed.WallpaperDownloadCallback;
import unnamed.WallpaperFavoriteListener;
import unnamed.WallpaperViewClickListener;

/**
 * 动态壁纸页：视频、提示、底栏（收藏、下载），首次显示操作引导；点画面收起底栏
 */
public class DynamicWallpaperView extends FrameLayout {

    public final Binding binding;

    public WallPaperSourceBean.RecordsBean sourceBean;

    public DynamicWallpaperView(@NonNull Context context) {
        this(context, null);
    }

    public DynamicWallpaperView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_dynamic_wallpaper, this);
        binding = new Binding(this);
        setOnClickListener(new DynamicWallpaperClickListener(this));
        binding.header.favoriteView.setOnClickListener(v ->
                Db.Companion.withDb(new FavoriteTask(sourceBean, new WallpaperFavoriteListener(this), true)));
    }

    public void setWallpaper(WallPaperSourceBean.RecordsBean bean, int position, WallpaperDownloadCallback callback) {
        sourceBean = bean;
        binding.videoPlayView.setVideo(bean.getSourceUrl(), bean.getSourceUrlSmall());
        binding.header.downloadView.setOnClickListener(new WallpaperViewClickListener(this, position, callback, true));
        binding.userGuideView.showGuide();
    }

    public static class Binding {
        public final VideoPlayView videoPlayView;
        public final Header header;
        public final TipBinding tipBinding;
        public final UserGuideView userGuideView;

        public Binding(View root) {
            videoPlayView = root.findViewById(R.id.video_play_view);
            header = new Header(root);
            tipBinding = new TipBinding(root);
            userGuideView = root.findViewById(R.id.user_guide_view);
        }
    }

    public static class Header {
        public final View bottomBar;
        public final View favoriteView;
        public final View downloadView;

        public Header(View root) {
            bottomBar = root.findViewById(R.id.bottom_bar);
            favoriteView = root.findViewById(R.id.iv_favorite);
            downloadView = root.findViewById(R.id.iv_download);
        }
    }

    public static class TipBinding {
        public final View tipView;

        public TipBinding(View root) {
            tipView = root.findViewById(R.id.tv_tip);
        }
    }
}
