/*
 * Shows a timed task card: a progress bar that fills as callers report elapsed milliseconds,
 * capped at DEFAULT_TIMEOUT_MILLIS, with a description, reward views and an animated star. Callers
 * feed time through addProgress. Once readyRunnable has run, the next addProgress call that finds
 * a network connection posts one award request. When the progress view reports completion, the bar
 * stops growing and, if requestAwardWhenDone is set, the award is requested then as well.
 */
package com.xm.ark.adcore.ad.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.annimon.stream.Optional;
import com.annimon.stream.function.Consumer;
import com.xm.ark.R;
import com.xm.ark.adcore.web.net.Award;
import com.xm.ark.base.utils.net.NetUtil;

import java.util.concurrent.TimeUnit;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

import unnamed.AwardResultConsumer;
import unnamed.ConfigNetController;
import unnamed.ProgressAnimatorListener2;
import unnamed.StringDecoder;
import unnamed.WebTaskRefreshRunnable;

public class WebTaskView extends ConstraintLayout {

    /**
     * Full length of the bar: 20 000 ms maps to 100 percent.
     */
    public static final long DEFAULT_TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(20L);

    public TextView descriptionView;
    public WebTaskProgressView progressView;

    public RelativeLayout redEnvelopeBigParent;
    public TextView rewardAmountView;
    public TextView rewardItemView;

    public Group gifGroup;
    public GifImageView starGifView;

    public ImageView smallEnvelopeView;
    public ConfigNetController netController;

    public long progressMillis = 0;
    /**
     * Set only by the progress view's completion callback; once true, addProgress stops adding
     * time but can still fire a pending request.
     */
    public boolean progressComplete = false;
    //是否请求奖励当进度完成后
    public boolean requestAwardWhenDone = false;
    //进度是否到了可以请求服务器的时间
    public boolean readyToRequest = false;
    public boolean awardRequested = false;
    public boolean awardPending;

    public WebTaskView(Context context) {
        super(context);
        initViews();
    }

    public WebTaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public WebTaskView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Only arms the request; the post happens on the next addProgress call, so nothing is sent
     * until time is reported again.
     */
    public Runnable readyRunnable = new Runnable() {
        @Override
        public void run() {
            readyToRequest = true;
        }
    };

    private void setProgress(int progress) {
        progressView.setProgressWithAnim(progress);
    }

    /**
     * The request check runs before the completion check, so a request can still go out after the
     * bar is full. Example: progressMillis 5000 plus 1000 gives 6000, and 6000 / 20000 * 100 sets
     * 30 percent; totals above 20000 are clamped, so the bar never passes 100.
     */
    public void addProgress(long millis) {
        if (readyToRequest && NetUtil.isNetworkConnected(getContext())) {
            //当进度到了请求服务器的时间之后，只执行一次
            readyToRequest = false;

            requestAward();
        }

        if (progressComplete) {
            return;
        }

        progressMillis += millis;

        //超出时间后停止增加
        if (progressMillis > DEFAULT_TIMEOUT_MILLIS) {
            progressMillis = DEFAULT_TIMEOUT_MILLIS;
        }
        //更新进度条
        setProgress((int) (progressMillis * 1.0 / DEFAULT_TIMEOUT_MILLIS * 100));
    }

    /**
     * Called from every constructor, so the layout, view lookups and animator are set up once per
     * instance.
     */
    public final void initViews() {
        setBackgroundResource(R.drawable.scenesdk_web_activity_common_web_task_view_bg);
        LayoutInflater.from(getContext())
                .inflate(R.layout.scenesdk_web_activity_common_webview_task_view, this, true);
        descriptionView = findViewById(R.id.webview_task_view_description);
        progressView = findViewById(R.id.webview_task_view_proress_view);

        redEnvelopeBigParent = findViewById(R.id.webview_task_view_red_envelope_big_parent);
        rewardAmountView = findViewById(R.id.webview_task_view_rewardamount);
        rewardItemView = findViewById(R.id.webview_task_view_rewarditem);

        gifGroup = findViewById(R.id.webview_task_view_gifview_group);
        starGifView = (GifImageView) findViewById(R.id.webview_task_view_gifview);
        smallEnvelopeView = (ImageView) findViewById(R.id.webview_task_view_red_envelope_small);
        netController = new ConfigNetController(this.getContext());
        descriptionView.setText(Html.fromHtml(StringDecoder.decode("")));

        // Loading the GIF can throw; the failure is only printed and the star view is left without
        // a drawable.
        try {
            //设置gif动画背景
            GifDrawable gifFromResource = new GifDrawable(getResources(), R.mipmap.scenesdk_webview_task_view_star);
            starGifView.setImageDrawable(gifFromResource);
        } catch (Exception e) {
            e.printStackTrace();
        }

        progressView.setCompleRunnable(new Runnable() {
            @Override
            public void run() {
                progressComplete = true;
                if (requestAwardWhenDone) {
                    requestAward();
                }
            }
        });
        // Counted time starts at 5000 ms, a quarter of the bar, though the bar itself is not
        // redrawn until the next addProgress.
        progressMillis = 5000;
        // Integer division gives 20000 / 1000 - 3 = 17, so the animator runs from 0 to 17 over two
        // seconds and hands each frame to ProgressAnimatorListener2 with this view.
        ValueAnimator animator = ObjectAnimator.ofFloat(0, DEFAULT_TIMEOUT_MILLIS / 1000 - 3);
        //配置用时
        animator.setDuration(2000);
        //配置更新器
        animator.addUpdateListener(new ProgressAnimatorListener2(this));
        animator.start();

    }

    /**
     * Both the ready path in addProgress and the completion callback end here. The response
     * arrives as an Optional: a present award goes to AwardResultConsumer and an empty one to
     * WebTaskRefreshRunnable, each built around this handler.
     */
    public final void requestAward() {
        if (awardRequested) {
            return;
        }

        //福利奖励
        netController.post(netController.getTag(), StringDecoder.decode(""), Award.class, null,
                new TaskHandler() {
                    public void accept(Object t) {
                        ((Optional) t).ifPresentOrElse(
                                new AwardResultConsumer(this), new WebTaskRefreshRunnable(this));
                    }
                }
        );
    }

    /**
     * Gives the result handlers a reference to the enclosing view so they can reach its fields.
     */
    public abstract class AwardCallback implements Consumer {
        public final WebTaskView owner = WebTaskView.this;
    }

    public abstract class TaskHandler extends AwardCallback {
        public final WebTaskView outerView = WebTaskView.this;
    }
}
