/*
 * Shows a Baidu CpuAdView content feed inside a fragment and forwards its loading and error state
 * to an optional outer IPluginViewState. When onCreateView runs with infoParams set, fetchAndLoad
 * takes a ContentConfig and channel id from the fragment arguments, or fetches the config by
 * content id through ContentNetworkController when the arguments hold none. Both paths end in
 * loadContent. loadContent builds the holder once, creates a new CpuAdView from the request data,
 * starts its request and attaches it to the fragment's root FrameLayout. The lifecycle callbacks
 * pause, resume and destroy that view, and requestData re-requests it and sends a statistics
 * event.
 */
package com.xm.ark.content.baidu;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.baidu.mobads.sdk.api.CPUWebAdRequestParam;
import com.baidu.mobads.sdk.api.CpuAdView;
import com.baidu.mobads.sdk.api.CpuLpFontSize;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;
import com.xm.ark.content.base.ContentListener;
import com.xm.ark.content.base.IPluginViewState;
import com.xm.ark.content.base.IPluginWithViewState;
import com.xm.ark.content.base.info.InfoParams;
import com.xm.ark.content.base.model.ContentConfig;
import com.xm.ark.content.base.network.ContentNetworkController;
import com.xm.ark.content.base.network.stat.ContentStatistics;

import unnamed.BaiduInfoViewListener;
import unnamed.CpuAdPluginView;
import unnamed.InfoRequest;
import unnamed.Preconditions;
import unnamed.StringDecoder;

/**
 * Baidu CPU info content fragment.
 * 管理百度 CPU 资讯数据
 */
public final class BaiduInfoFragment extends Fragment implements IPluginWithViewState,IPluginViewState, IBaiduExpand {

    /**
     * Error code handed to changeError when fetching the config over the network fails.
     */
    public static final int DEFAULT_ERROR_CODE = 0;

    /**
     * Created on the first loadContent call and kept after that; its container and cpuAdView are
     * replaced on every load.
     */
    public CpuAdPluginView adHolder;
    /**
     * Parameters that onCreateView loads with; if it is still null when the view is created,
     * nothing is loaded.
     */
    public InfoParams infoParams;
    /**
     * Read from the arguments in fetchAndLoad; if still empty on the first load, it is filled from
     * the config's channel id.
     */
    public String channelId;
    public ContentConfig contentConfig;

    /**
     * Root FrameLayout made in onCreateView; loadContent and fetchAndLoad take their Context from
     * it, so it must exist before either runs.
     */
    public ViewGroup container;
    /**
     * Outer state receiver set through setLoading; while null, changeError and changeLoading do
     * nothing.
     */
    public IPluginViewState loadingState;

    /**
     * The fragment itself is registered as the holder's loadingState, so state the holder reports
     * reaches the outer receiver through here.
     */
    @Override
    public void changeError(final int errorCode) {
        if (loadingState != null) {
            loadingState.changeError(errorCode);
        }
    }

    @Override
    public void changeLoading(final int status) {
        if (loadingState != null) {
            loadingState.changeLoading(status);
        }
    }

    /**
     * Returns null until loadContent has created the holder and its CpuAdView.
     */
    @Override
    public CpuAdView getContentView() {
        return adHolder == null ? null : adHolder.cpuAdView;
    }

    /**
     * The holder and its InfoRequest are built only on the first call, so later calls still
     * request with the first params, config and channel id, even though contentConfig is updated
     * each time.
     */
    public final void loadContent(final InfoParams params, final ContentConfig config) {
        contentConfig = config;
        if (adHolder == null) {
            if (TextUtils.isEmpty(channelId)) {
                // With a null config the channel id stays null; otherwise the number is turned
                // into text, for example 1090 becomes "1090".
                this.channelId = config == null ? null : String.valueOf(config.getChannelId());
            }
            adHolder = new CpuAdPluginView(new InfoRequest(params, config, channelId));
        }
        CpuAdPluginView holder = adHolder;
        Context context = container.getContext();
        holder.container = new FrameLayout(context);
        holder.loading = true;
        BaiduInfoViewListener listener = new BaiduInfoViewListener(holder);
        InfoRequest request = holder.pluginHost;
        String sourceId = request.config.sourceId;
        int requestChannelId = request.getChannelId();
        String userId = Preconditions.getUserId();
        boolean darkMode = request.params.isDarkMode();
        String localCity = request.params.getLocalCity();
        // User id from Preconditions, regular landing-page font size, and dark mode and local city
        // taken from the request's InfoParams.
        CPUWebAdRequestParam param = new CPUWebAdRequestParam.Builder()
                .setCustomUserId(userId)
                .setLpFontSize(CpuLpFontSize.REGULAR)
                .setLpDarkMode(darkMode)
                .setCityIfLocalChannel(localCity)
                .build();
        // A new CpuAdView is made on every call and replaces the holder's previous one; its
        // request starts right away, before it is attached to a parent.
        holder.cpuAdView = new CpuAdView(context, sourceId, requestChannelId, param, listener);
        holder.cpuAdView.requestData();
        if (holder.container != null) {
            holder.container.addView(holder.cpuAdView);
        }
        FrameLayout adContainer = holder.container;
        if (adHolder == null) {
            changeLoading(4);
        } else {
            // Registers this fragment with the holder, so state from the holder passes through
            // changeLoading and changeError.
            adHolder.loadingState = this;
        }
        // -1 is ViewGroup.LayoutParams.MATCH_PARENT for both width and height; each call adds one
        // more child to the root.
        container.addView(adContainer, -1, -1);
    }

    /**
     * Config from the arguments skips the network. When arguments exist, channelId is overwritten
     * with their value, which can be null.
     */
    public final void fetchAndLoad(@NonNull final InfoParams params) {
        Bundle arguments = getArguments();
        ContentConfig config = null;
        if (arguments != null) {
            config = (ContentConfig) arguments.getSerializable(StringDecoder.decode(""));
            channelId = arguments.getString(StringDecoder.decode(""));
        }
        // With no config, the fetch is sent through requestAfterLogin. A response goes to
        // loadContent, and a failure goes to changeError and the listener.
        if (config == null) {//兜底
            ContentNetworkController controller = new ContentNetworkController(container.getContext());
            controller.getContentConfig(params.getContentId())
                    .success(new Response.Listener<ContentConfig>() {
                        @Override
                        public void onResponse(final ContentConfig response) {
                            loadContent(params, response);
                        }
                    }).fail(new Response.ErrorListener() {
                @Override
                public void onErrorResponse(final VolleyError error) {
                    changeError(DEFAULT_ERROR_CODE);
                    ContentListener listener = params.getListener();
                    if (listener != null) {
                        // The Volley error message may be null; it is passed on unchanged.
                        listener.onLoadedError(error.getMessage());
                    }
                }
            }).requestAfterLogin();
        } else {
            loadContent(params, config);
        }
    }

    /**
     * Ignores the container argument and makes a new root each time; the returned FrameLayout is
     * the one loadContent fills.
     */
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater,
                             @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        this.container = new FrameLayout(inflater.getContext());
        if (infoParams != null) {
            fetchAndLoad(infoParams);
        }
        return this.container;
    }

    /**
     * The ad view is destroyed before super.onDestroy; a missing holder or view is skipped.
     */
    @Override
    public void onDestroy() {
        if (adHolder != null) {
            if (adHolder.cpuAdView != null) {
                adHolder.cpuAdView.onDestroy();
            }
        }
        super.onDestroy();
    }

    @SensorsDataInstrumented
    @Override
    public void onPause() {
        // The pause is passed to the ad view, then reported to FragmentTrackHelper with the holder
        // as the argument.
        super.onPause();
        if (adHolder != null) {
            if (adHolder.cpuAdView != null) {
                adHolder.cpuAdView.onPause();
            }
        }
        FragmentTrackHelper.trackFragmentPause(adHolder);
    }

    @SensorsDataInstrumented
    @Override
    public void onResume() {
        // Mirrors onPause: the ad view resumes, then the resume is reported with the holder.
        super.onResume();
        if (adHolder != null) {
            if (adHolder.cpuAdView != null) {
                adHolder.cpuAdView.onResume();
            }
        }
        FragmentTrackHelper.trackFragmentResume(adHolder);
    }

    /**
     * Does nothing before the first loadContent. After that it sends the statistics event even
     * without a CpuAdView, using the config from the last load.
     */
    @Override
    public void requestData() {
        if (adHolder != null) {
            if (adHolder.cpuAdView != null) {
                adHolder.cpuAdView.requestData();
            }
            ContentStatistics.newRequest(StringDecoder.decode(""))
                    .config(contentConfig)
                    .request23();
        }
    }

    /**
     * Can be called before or after loadContent; both orders end with this fragment registered as
     * the holder's loadingState.
     */
    @Override
    public void setLoading(IPluginViewState loadingState) {
        this.loadingState = loadingState;
        if (adHolder != null) {
            adHolder.loadingState = this;
        }
    }

    /**
     * This hook and the two below only add FragmentTrackHelper reporting to the framework
     * callbacks.
     */
    @SensorsDataInstrumented
    @Override
    public void onHiddenChanged(final boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @SensorsDataInstrumented
    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @SensorsDataInstrumented
    @Override
    public void setUserVisibleHint(final boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
