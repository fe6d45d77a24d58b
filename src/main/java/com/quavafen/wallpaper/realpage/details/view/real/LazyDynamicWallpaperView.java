/*
 * One page in the detail pager for dynamic (type 2) wallpapers. setWallpaperData chooses a
 * downloaded local file when its DownloadInfo record exists and the file is still on disk, and
 * otherwise the remote URL. It hands that URL, with the small URL, to VideoPlayView, and reads the
 * favourite state by looking up the digest of the remote source URL. setSelected starts playback
 * 300 ms after selection and cancels any start still pending. Deselecting stops playback and posts
 * a VideoPlayShowTask. The star button runs a FavoriteTask through Db and then repaints the star.
 */
package com.quavafen.wallpaper.realpage.details.view.real;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quavafen.wallpaper.R;
import com.quavafen.wallpaper.bean.WallPaperSourceBean;
import com.quavafen.wallpaper.realpage.details.view.VideoPlayView;
import com.tools.base.bean.db.DownloadInfo;
import com.tools.base.db.Db;
import com.xm.ark.base.utils.thread.ThreadUtils;

import java.io.File;

import unnamed.DigestUtil;
import unnamed.FavoriteListener;
import unnamed.FavoriteTask;
import unnamed.LazyDynamicWallpaperListener;
import unnamed.VideoPlayHideTask;
import unnamed.VideoPlayShowTask;
import unnamed.WallpaperDownloadCallback;
import unnamed.WallpaperItemView;
import unnamed.WallpaperUrlFunction;

/**
 * 壁纸详情页的一张动态壁纸：选中时播放视频，右侧收藏按钮
 */
public class LazyDynamicWallpaperView extends FrameLayout implements WallpaperItemView {

    public final VideoPlayView playView;

    public final ImageView favoriteView;

    /**
     * Null until setWallpaperData runs; the star click and setFavorite dereference it, so the page
     * must be bound first.
     */
    public WallPaperSourceBean.RecordsBean sourceBean;

    public int position;

    public WallpaperDownloadCallback loadState;

    /**
     * The delayed start that has not run yet, kept so that a later select or deselect can remove
     * it before it fires.
     */
    public VideoPlayHideTask playTask;

    public LazyDynamicWallpaperView(@NonNull Context context) {
        this(context, null);
    }

    public LazyDynamicWallpaperView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_lazy_dynamic_wallpaper, this);
        playView = findViewById(R.id.video_play_view);
        playView.onPlayListener = new LazyDynamicWallpaperListener(this);
        favoriteView = findViewById(R.id.iv_favorite);
        favoriteView.setOnClickListener(v -> {
            // The star is repainted from sourceBean.isFavorite() right after the task is handed to
            // Db, so it shows whatever the bean holds at that moment.
            Db.Companion.withDb(new FavoriteTask(sourceBean, new FavoriteListener(this), true));
            setFavorite(sourceBean.isFavorite());
        });
    }

    @Override
    public WallPaperSourceBean.RecordsBean getData() {
        return sourceBean;
    }

    @Override
    public int getWallpaperType() {
        // 2 is the same value PageAdapter maps to this view and the activity checks before opening
        // the video preview.
        return 2;
    }

    @Override
    public void setWallpaperData(WallPaperSourceBean.RecordsBean indexBean, int position) {
        this.sourceBean = indexBean;
        this.position = position;
        // 下载过的用本地文件
        DownloadInfo downloaded = (DownloadInfo) Db.Companion.withDb(new WallpaperUrlFunction(this));
        // Example: a DownloadInfo record whose file has been deleted fails the exists() check, so
        // the remote source URL plays instead.
        String url = downloaded != null && new File(downloaded.sourceUrl).exists() ? downloaded.sourceUrl : indexBean.getSourceUrl();
        playView.setVideo(url, indexBean.getSourceUrlSmall());
        // Favourites are keyed by the digest of the remote source URL and not the local path, so
        // the lookup matches whichever URL was played.
        String genId = DigestUtil.digest2(indexBean.getSourceUrl());
        setFavorite(Db.Companion.withDb(dao -> dao.findByGenId(genId) != null));
    }

    @Override
    public void setLoadState(WallpaperDownloadCallback loadState, boolean guide) {
        this.loadState = loadState;
    }

    /**
     * 选中时稍后开始播放，取消选中时停下并盖上封面
     */
    @Override
    public void setSelected(boolean isSelect) {
        super.setSelected(isSelect);
        // Removing the old task first means rapid select, deselect, select leaves only one start
        // scheduled.
        if (playTask != null) {
            ThreadUtils.removeFromUiThread(playTask);
            playTask = null;
        }
        if (isSelect) {
            playTask = new VideoPlayHideTask(this, playView);
            // Example: selected at time t, playback starts at t + 300 ms unless the page is
            // deselected before then.
            ThreadUtils.runInUIThreadDelayed(playTask, 300L);
        } else {
            // Playback is stopped synchronously, and the show task is queued on the UI thread.
            playView.stopPlay();
            ThreadUtils.runInUIThread(new VideoPlayShowTask(playView));
        }
    }

    @Override
    public void resetState() {
        loadState = null;
        // Deselecting here also stops any playing video and cancels a pending start.
        setSelected(false);
    }

    @Override
    public void updateItem(WallpaperDownloadCallback loadState, boolean guide, int status) {
        setLoadState(loadState, guide);
    }

    @Override
    public void setFavorite(boolean fav) {
        // Writes the bean and the icon together, so the data and the star stay in step.
        sourceBean.setFavorite(fav);
        favoriteView.setImageResource(fav ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off);
    }
}
