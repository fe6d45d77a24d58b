/*
 * One page in the detail pager for static (type 1) wallpapers. setWallpaperData chooses the
 * downloaded local file when it is still on disk, and otherwise the remote URL. Glide loads that
 * image centre-cropped into the full-size ImageView. The favourite state is read by looking up the
 * digest of the remote source URL. The star icon is wrapped in ContentView and FavoriteView, and
 * setFavorite paints both the selected state and the image through FavoriteView.
 */
package com.quavafen.wallpaper.realpage.details.view.real;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.quavafen.wallpaper.R;
import com.quavafen.wallpaper.bean.WallPaperSourceBean;
import com.tools.base.bean.db.DownloadInfo;
import com.tools.base.db.Db;

import java.io.File;

import unnamed.DigestUtil;
import unnamed.FavoriteStateListener;
import unnamed.FavoriteTask;
import unnamed.StaticWallpaperUrlFunction;
import unnamed.WallpaperDownloadCallback;
import unnamed.WallpaperItemView;

/**
 * 壁纸详情页的一张静态壁纸：图片铺满，右侧收藏按钮
 */
public class LazyStaticWallpaperView extends FrameLayout implements WallpaperItemView {

    public final ImageView imageView;

    public final ContentView contentView;

    /**
     * Null until setWallpaperData runs; the star click and setFavorite both use it.
     */
    public WallPaperSourceBean.RecordsBean wallpaper;

    public int position;

    public WallpaperDownloadCallback loadState;

    public LazyStaticWallpaperView(@NonNull Context context) {
        this(context, null);
    }

    public LazyStaticWallpaperView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_lazy_static_wallpaper, this);
        imageView = findViewById(R.id.iv_wallpaper);
        // The star ImageView is wrapped twice, so setFavorite below reaches it as
        // contentView.favoriteView.
        contentView = new ContentView(new FavoriteView(findViewById(R.id.iv_favorite)));
        // Unlike the dynamic page, this handler does not repaint the star itself; it only hands a
        // FavoriteTask with a FavoriteStateListener to Db.
        contentView.favoriteView.icon.setOnClickListener(v ->
                Db.Companion.withDb(new FavoriteTask(wallpaper, new FavoriteStateListener(this), true)));
    }

    @Override
    public WallPaperSourceBean.RecordsBean getData() {
        return wallpaper;
    }

    @Override
    public int getWallpaperType() {
        // 1 is also the type PageAdapter gives to every record whose type is not 2.
        return 1;
    }

    @Override
    public void setWallpaperData(WallPaperSourceBean.RecordsBean indexBean, int position) {
        this.wallpaper = indexBean;
        this.position = position;
        // 下载过的用本地文件
        DownloadInfo downloaded = (DownloadInfo) Db.Companion.withDb(new StaticWallpaperUrlFunction(this));
        // Example: if the recorded local file no longer exists, the remote source URL is loaded
        // instead.
        String url = downloaded != null && new File(downloaded.sourceUrl).exists() ? downloaded.sourceUrl : indexBean.getSourceUrl();
        // centerCrop scales the image to fill the view and crops the overflow, so the picture is
        // never letterboxed.
        Glide.with(this).load(url).centerCrop().into(imageView);
        String genId = DigestUtil.digest2(indexBean.getSourceUrl());
        // The digest of the remote source URL is the favourite key, the same key the dynamic page
        // uses.
        setFavorite(Db.Companion.withDb(dao -> dao.findByGenId(genId) != null));
    }

    @Override
    public void setLoadState(WallpaperDownloadCallback loadState, boolean guide) {
        this.loadState = loadState;
    }

    @Override
    public void resetState() {
        // Only the callback is dropped, because a static page has no playback to stop.
        loadState = null;
    }

    @Override
    public void updateItem(WallpaperDownloadCallback loadState, boolean guide, int status) {
        setLoadState(loadState, guide);
    }

    @Override
    public void setFavorite(boolean fav) {
        // The bean and the icon are updated together, so getData() reports the same state the star
        // shows.
        wallpaper.setFavorite(fav);
        contentView.favoriteView.setFavorite(fav);
    }

    /**
     * 页面上的内容
     */
    public static class ContentView {
        public final FavoriteView favoriteView;

        public ContentView(FavoriteView favoriteView) {
            this.favoriteView = favoriteView;
        }
    }

    /**
     * 收藏按钮：收藏时选中
     */
    public static class FavoriteView {
        public final ImageView icon;

        public FavoriteView(ImageView icon) {
            this.icon = icon;
        }

        public void setFavorite(boolean favorite) {
            // Both the selected flag and the image are switched, so the selector state and the
            // explicit star drawable agree.
            icon.setSelected(favorite);
            icon.setImageResource(favorite ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off);
        }
    }
}
