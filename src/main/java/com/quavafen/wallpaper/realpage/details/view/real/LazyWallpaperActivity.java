/*
 * Full-screen detail screen that pages vertically through one category's wallpapers. onCreate
 * rebuilds the list from JSON stored in MMKV, clamps the start index, and lets PageAdapter create
 * a static or dynamic page per record. selectPage tracks the current page in itemView and position
 * and rebinds the control overlay. Set and download clicks go through onActionClick: unlocked
 * wallpapers go straight to downloadFor, and the others go to showRewardGate, which loads two ad
 * workers. Once rewardGranted is true, onResume continues with downloadFor(resultCode). After
 * download, an EVENT_APPLY CommonEvent opens either the video preview or BottomSettingModeDialog,
 * whose chosen mode reaches onStateChanged and setStaticWallpaper.
 */
package com.quavafen.wallpaper.realpage.details.view.real;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.fastjson.JSON;
import com.obraren.wallpapersdk.activity.DynamicWallpaperPreviewActivity;
import com.quavafen.wallpaper.R;
import com.quavafen.wallpaper.bean.WallPaperSourceBean;
import com.quavafen.wallpaper.realpage.details.control.RewardVideoAdListener;
import com.quavafen.wallpaper.realpage.details.control.RewardWatchAdListener;
import com.quavafen.wallpaper.realpage.details.control.Show3015AdListener;
import com.quavafen.wallpaper.utils.MMVK;
import com.quavafen.wallpaper.view.dialog.BottomSettingModeDialog;
import com.tools.base.db.Db;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.base.common.ad.SceneAdRequest;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import unnamed.AppHelper;
import unnamed.CommonEvent;
import unnamed.CopyUrlClickListener;
import unnamed.IndexStateCallback;
import unnamed.LazyWallpaperDownloadCallback;
import unnamed.LogTags2;
import unnamed.OnActionListener;
import unnamed.SettingModeDialogCallback;
import unnamed.SourceUrlInvoker;
import unnamed.StringDecoder;
import unnamed.ToastHelper;
import unnamed.ToggleVisibilityClickListener;
import unnamed.WallpaperAdPresenter;
import unnamed.WallpaperDownloader;
import unnamed.WallpaperItemView;

/**
 * 壁纸详情：上下翻看一个分类的壁纸（列表由首页存进 MMVK），设置或下载当前壁纸。
 * 没看过激励视频解锁的壁纸先看视频；下载好后，设置的先询问再选设置方式（静态）或进视频预览（动态），
 * 下载的弹提示框
 */
public class LazyWallpaperActivity extends AppCompatActivity implements IndexStateCallback {

    /**
     * 下载后设为壁纸
     */
    public static final int ACTION_SET = 3005;

    /**
     * 下载到相册
     */
    public static final int ACTION_DOWNLOAD = 3009;

    /**
     * 询问弹框确定后发出的事件
     */
    public static final int EVENT_APPLY = 1;

    /**
     * Filled once in onCreate and read by PageAdapter; it stays empty when no JSON is stored.
     */
    public final List<WallPaperSourceBean.RecordsBean> records = new ArrayList<>();

    public ViewPager2 viewPager;

    public LazyControlView controlView;

    public LazyUserGuideView guideView;

    public View panelView;

    public TextView urlView;

    public WallpaperAdPresenter presenter;

    /**
     * 当前的壁纸页
     */
    public WallpaperItemView itemView;

    /**
     * Adapter index of the current page; clamped in onCreate and updated by selectPage.
     */
    public int position;

    /**
     * 下载完成后要做的：ACTION_SET 或 ACTION_DOWNLOAD，没有时 -1
     */
    public int pendingAction = -1;

    /**
     * 正在下载的壁纸文件
     */
    public File pendingFile;

    /**
     * Set by downloadFor; while it is true, onActionClick ignores set and download clicks.
     */
    public boolean isProcessing;

    /**
     * 激励视频发了奖励，回到页面时继续
     */
    public boolean rewardGranted;

    /**
     * 发奖励的激励视频要继续的动作
     */
    public int resultCode;

    /**
     * Second ad worker, loaded beside the reward ad and destroyed with it in destroyAds.
     */
    private AdWorker showAd;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lazy_wallpaper);
        String json = MMVK.getMmkv().decodeString(LogTags2.logTagMain, null);
        if (json != null) {
            records.addAll(JSON.parseArray(json, WallPaperSourceBean.RecordsBean.class));
        }
        // Clamped into the list range. Example: with 5 records an extra of 9 gives 4 and -2 gives
        // 0. With an empty list, min(x, -1) gives -1 and max(0, -1) gives 0.
        position = Math.max(0, Math.min(getIntent().getIntExtra(StringDecoder.decode(""), 0), records.size() - 1));
        presenter = new WallpaperAdPresenter(this);

        viewPager = findViewById(R.id.view_pager);
        controlView = findViewById(R.id.control_view);
        guideView = findViewById(R.id.guide_view);
        panelView = findViewById(R.id.panel_view);
        urlView = findViewById(R.id.tv_url);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.iv_info).setOnClickListener(new ToggleVisibilityClickListener(this));
        findViewById(R.id.iv_copy).setOnClickListener(new CopyUrlClickListener(this));
        // Both buttons share one path and differ only in the action code that flows through to the
        // download and its callback.
        controlView.binding.setView.setOnClickListener(v -> onActionClick(ACTION_SET));
        controlView.binding.downloadView.setOnClickListener(v -> onActionClick(ACTION_DOWNLOAD));

        viewPager.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        viewPager.setAdapter(new PageAdapter());
        // false jumps straight to the start page without a scroll animation.
        viewPager.setCurrentItem(position, false);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int selected) {
                // Posted so the RecyclerView has a holder for that position by the time selectPage
                // looks it up; selectPage simply returns if the holder is still missing.
                viewPager.post(() -> selectPage(selected));
            }
        });

        // start() returns true only when the guide actually shows; the bars are then hidden until
        // GuideCallback sees step -1.
        if (guideView.start(controlView.new GuideCallback())) {
            controlView.binding.controlBar.setVisibility(View.GONE);
            controlView.binding.sideBar.setVisibility(View.GONE);
        }
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before continuing, so a later resume does not start the same
        // download twice.
        if (rewardGranted) {
            rewardGranted = false;
            downloadFor(resultCode);
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Both ad workers are released before the activity goes away.
        destroyAds();
        if (itemView != null) {
            // Deselecting the current page stops a dynamic page's video and its pending start.
            itemView.setSelected(false);
        }
        super.onDestroy();
    }

    /**
     * 翻到一页：取消上一页的选中，控制层换到这一页
     */
    public void selectPage(int selected) {
        // ViewPager2 keeps its pages in an internal RecyclerView, which is its first child.
        RecyclerView recyclerView = (RecyclerView) viewPager.getChildAt(0);
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(selected);
        if (holder == null) {
            return;
        }
        // Only a different page is deselected; if the same view is selected again it keeps its
        // state.
        if (itemView != null && itemView != holder.itemView) {
            itemView.setSelected(false);
        }
        position = selected;
        itemView = (WallpaperItemView) holder.itemView;
        // Rebinding the overlay updates its title and resets the set button for the new page.
        controlView.bind(itemView);
        // The address panel is only refreshed while it is showing.
        if (panelView.getVisibility() == View.VISIBLE) {
            refreshPanel();
        }
    }

    /**
     * 面板上显示当前壁纸的地址
     */
    public void refreshPanel() {
        // A null itemView clears the text.
        urlView.setText(itemView != null ? itemView.getData().getSourceUrl() : null);
    }

    /**
     * 设置或下载：看视频解锁过的直接下载，没解锁的先走激励视频
     */
    public void onActionClick(int action) {
        // Ignores clicks before any page is selected and while a download started by downloadFor
        // is running.
        if (itemView == null || isProcessing) {
            return;
        }
        SourceUrlInvoker unlocked = new SourceUrlInvoker(itemView);
        // Any non-null result from the Db lookup counts as unlocked.
        if (Db.Companion.withDb(unlocked::invoke) != null) {
            downloadFor(action);
        } else {
            showRewardGate(action);
        }
    }

    /**
     * 加载激励视频，同时弹询问框；激励视频就绪时随询问框播放，发奖励后回到页面时继续
     */
    public void showRewardGate(int action) {
        AppHelper.showLoading(this);
        OnActionListener actionListener = new ActionListener(this);
        // Old workers are destroyed first, so repeated clicks never leave more than one pair
        // alive.
        destroyAds();
        // The set action and the download action get different reward listeners, and both receive
        // the same ActionListener.
        presenter.rewardAd = new AdWorker(this, new SceneAdRequest(StringDecoder.decode("")), newParams(),
                action == ACTION_SET ? new RewardVideoAdListener(presenter, itemView, actionListener)
                        : new RewardWatchAdListener(presenter, itemView, actionListener));
        presenter.rewardAd.load();
        showAd = new AdWorker(this, new SceneAdRequest(StringDecoder.decode("")), newParams(),
                new Show3015AdListener(presenter, this, itemView));
        showAd.load();
    }

    /**
     * 放掉激励视频和询问框的广告
     */
    private void destroyAds() {
        if (presenter.rewardAd != null) {
            presenter.rewardAd.destroy();
        }
        if (showAd != null) {
            showAd.destroy();
        }
    }

    /**
     * 下载当前壁纸，完成后由 LazyWallpaperDownloadCallback 按 action 继续
     */
    public void downloadFor(int action) {
        if (itemView == null) {
            return;
        }
        // Recorded so that the download callback can tell what to do next with the file.
        pendingAction = action;
        isProcessing = true;
        AppHelper.showLoading(this);
        // Example: ACTION_DOWNLOAD gives forSet false, so download() receives false, true and
        // TYPE_DEFAULT; ACTION_SET gives true, false and 0.
        boolean forSet = action == ACTION_SET;
        // The returned file is kept as pendingFile, the file that onCommonEvent and onStateChanged
        // use later.
        pendingFile = WallpaperDownloader.getInstance().download(this, itemView.getData(), forSet, position,
                new LazyWallpaperDownloadCallback(this), !forSet, forSet ? 0 : WallpaperDownloader.TYPE_DEFAULT);
    }

    /**
     * 询问框确定：静态壁纸选设置方式，动态壁纸进视频预览
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommonEvent(CommonEvent event) {
        // Other events are ignored, and so is an apply with no page or no downloaded file on disk.
        if (event.getWhat() != EVENT_APPLY || itemView == null || pendingFile == null || !pendingFile.exists()) {
            return;
        }
        // Dynamic pages open the preview with the downloaded path; every other type opens the
        // setting-mode dialog.
        if (itemView.getWallpaperType() == 2) {
            DynamicWallpaperPreviewActivity.start(this, pendingFile.getAbsolutePath());
        } else {
            BottomSettingModeDialog dialog = new BottomSettingModeDialog(this, StringDecoder.decode(""), itemView);
            dialog.callback = new SettingModeDialogCallback(this);
            dialog.show();
        }
    }

    /**
     * 选了设置方式：1 桌面，2 锁屏，3 桌面和锁屏
     */
    @Override
    public void onStateChanged(int mode, boolean isVisibleWindow) {
        // On success the set button is revealed as selected; on failure only the warning toast
        // appears.
        if (setStaticWallpaper(pendingFile, mode)) {
            ToastHelper.showToast(StringDecoder.decode(""), R.drawable.toast_success);
            controlView.reveal(true);
        } else {
            ToastHelper.showToast(StringDecoder.decode(""), R.drawable.toast_warn);
        }
    }

    /**
     * 按设置方式把图片设为系统壁纸
     */
    public boolean setStaticWallpaper(File file, int mode) {
        // Example: mode 1 gives the home screen, mode 2 the lock screen, and 3 or any other value
        // gives both flags.
        int which = mode == 1 ? WallpaperManager.FLAG_SYSTEM
                : mode == 2 ? WallpaperManager.FLAG_LOCK
                : WallpaperManager.FLAG_SYSTEM | WallpaperManager.FLAG_LOCK;
        // A null file or a file that cannot be decoded makes this return false without touching
        // the wallpaper.
        Bitmap bitmap = file == null ? null : BitmapFactory.decodeFile(file.getAbsolutePath());
        if (bitmap == null) {
            return false;
        }
        try {
            // setBitmap returns an id where 0 means failure; a null crop hint uses the whole
            // bitmap, and an IOException also returns false.
            return WallpaperManager.getInstance(this).setBitmap(bitmap, null, true, which) != 0;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    private AdWorkerParams newParams() {
        AdWorkerParams params = new AdWorkerParams();
        // Each ad worker gets a fresh container that is not attached to this screen's layout.
        params.setBannerContainer(new FrameLayout(this));
        return params;
    }

    /**
     * 交给激励视频回调，奖励发放时通知本页
     */
    public static class ActionListener implements OnActionListener {
        /**
         * Only holds a reference to this activity, so that the reward callbacks can reach it.
         */
        public final LazyWallpaperActivity activity;

        public ActionListener(LazyWallpaperActivity activity) {
            this.activity = activity;
        }
    }

    /**
     * 每张壁纸一页：静态的图片页，动态的视频页
     */
    public class PageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemViewType(int position) {
            // Every record type other than 2 is shown as a static page.
            return records.get(position).getType() == 2 ? 2 : 1;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = viewType == 2 ? new LazyDynamicWallpaperView(parent.getContext())
                    : new LazyStaticWallpaperView(parent.getContext());
            // ViewPager2 requires each page to fill the pager, so both dimensions are
            // MATCH_PARENT.
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((WallpaperItemView) holder.itemView).setWallpaperData(records.get(position), position);
            // Selects the starting page once its holder is bound, but only before any page has
            // been selected; the post mirrors onPageSelected.
            if (position == LazyWallpaperActivity.this.position && itemView == null) {
                viewPager.post(() -> selectPage(position));
            }
        }

        @Override
        public int getItemCount() {
            return records.size();
        }
    }
}
