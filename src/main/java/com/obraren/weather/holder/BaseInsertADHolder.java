/*
 * Base holder for an ad slot inserted into a list, refreshed by a main-thread timer. startRefresh
 * stores the position, creates the handler on first use and calls scheduleRefresh, which posts
 * refreshRunnable after refreshDelay. The first post uses a delay of 0 and each later one 20
 * seconds. stopRefresh cancels the pending post. The public fields are shared with the ad
 * listener, which updates the failure, loaded and timing values and calls hideAd; subclasses
 * supply initViews.
 */
package com.obraren.weather.holder;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.xm.ark.adcore.core.AdWorker;
import com.obraren.tools.holder.BaseHolder;
import com.obraren.weather.model.bean.ADModuleBean;

import unnamed.AdLogFormatter;
import unnamed.InsertAdLoadTask;
import com.xm.ark.support.functions.widget.Logger;
import unnamed.StringDecoder;

/**
 * 穿插广告holder
 */
public abstract class BaseInsertADHolder extends BaseHolder {

    static {
        StringDecoder.decode("");
    }

    /**
     * While this is null, all three refresh methods return before doing anything.
     */
    public ADModuleBean adModule;
    public ViewGroup adContainer;
    public AdWorker adWorker;
    public String adPosition;
    public boolean adFailed;
    /**
     * Cleared by the listener on the first successful load; until then stopRefresh returns before
     * cancelling, so a posted refresh stays queued.
     */
    public boolean adNotLoaded = true; // 是否首次没有加载上
    /**
     * Set from the elapsed-since-boot clock when an ad loads and reset to 0 when the ad is
     * clicked.
     */
    public long lastAdTime;
    public Handler handler;
    public long refreshDelay = 0L; // 首次刷新时间
    public RecyclerView.LayoutParams layoutParams;

    /**
     * initViews is called from here, before any subclass field initialisers run, so an
     * implementation may rely only on fields of this class.
     */
    public BaseInsertADHolder(View itemView) {
        super(itemView);
        // 创建时初始化视图
        initViews();
    }

    /**
     * 隐藏广告
     */
    public void hideAd() {
        // Hidden and set to zero height so the list leaves no gap; the listener restores
        // WRAP_CONTENT when an ad loads into an empty container.
        itemView.setVisibility(View.GONE);
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        layoutParams.height = 0;
        itemView.setLayoutParams(layoutParams);
    }

    /**
     * 定时刷新广告
     */
    public final Runnable refreshRunnable = new InsertAdLoadTask(this);

    public final void scheduleRefresh() {
        if (adModule == null) {
            return;
        }

        String tag = StringDecoder.decode("");
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode(""));
        AdLogFormatter.appendWithSuffix(builder, adPosition, "");
        Logger.log(tag, builder.append(adModule.adPosition).toString());
        // With no handler, which happens if startRefresh was never called, this only logs.
        if (handler != null) {
            // Removing before posting keeps at most one pending refresh, so repeated calls restart
            // the timer instead of stacking posts.
            handler.removeCallbacks(refreshRunnable);
            handler.postDelayed(refreshRunnable, refreshDelay);
            // The delay is raised only after posting. For example, the first call runs the task at
            // once and every later call waits 20000 ms.
            refreshDelay = 20 * 1000L; // 正常20秒刷新一次
        }
    }

    public void startRefresh(String position) {
        if (adModule == null) {
            return;
        }
        Logger.log(StringDecoder.decode(""), StringDecoder.decode("") + position + StringDecoder.decode("") + adModule.adPosition + StringDecoder.decode(""));
        this.adPosition = position;
        if (handler == null) {
            // Bound to the main looper, so the refresh task runs on the UI thread whichever thread
            // calls this.
            handler = new Handler(Looper.getMainLooper());
        }
        scheduleRefresh();
    }

    /**
     * 停止刷新广告
     */
    public void stopRefresh() {
        if (adModule == null) {
            return;
        }

        if (adNotLoaded) {
            return;
        }

        String tag = StringDecoder.decode("");
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode(""));
        AdLogFormatter.appendWithSuffix(builder, adPosition, "");
        AdLogFormatter.appendWithSuffix(builder, adModule.adPosition, "");
        // The module is serialised to JSON only for the log message.
        Logger.log(tag, builder.append(JSON.toJSONString(adModule)).toString());
        if (handler != null) {
            handler.removeCallbacks(refreshRunnable);
        }
    }

    /**
     * 初始化View
     */
    public abstract void initViews();
}
