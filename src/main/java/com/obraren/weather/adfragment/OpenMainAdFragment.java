/*
 * Hosts a single ad in a container layout and removes itself once the ad ends. lazyFetchData must
 * run before onVisible, because onVisible builds an AdWorker only when adContainer has already
 * been looked up. The worker's listener shows the ad once it loads. It detaches the fragment on
 * click, close, load failure, show failure or video end. onDestroy releases the worker kept in
 * adWorker.
 */
package com.obraren.weather.adfragment;

import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.xm.ark.adcore.ad.listener.SimpleAdListener;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.utils.log.LogUtils;
import com.obraren.tools.fragment.LayoutBaseFragment;
import com.obraren.weather.R;

import unnamed.AdLogFormatter;
import unnamed.ConfigCache;
import unnamed.StringDecoder;

public class OpenMainAdFragment extends LayoutBaseFragment {

    public static final int DEFAULT_INDEX = 0;
    public AdWorker adWorker;
    public FrameLayout adContainer;

    public OpenMainAdFragment() {
    }

    @Override
    public void lazyFetchData() {
        adContainer = (FrameLayout) rootView.findViewById(R.id.fragment_container);
    }

    /**
     * Removes the fragment with a close transition. commitAllowingStateLoss lets the removal go
     * through even after the host activity has saved its state, and a fragment with no manager is
     * left alone.
     */
    public static void removeFragment(OpenMainAdFragment boottimeAdFragment) {
        FragmentManager fragmentManager = boottimeAdFragment.getFragmentManager();
        if (fragmentManager != null) {
            fragmentManager.beginTransaction()
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE)
                    .remove(boottimeAdFragment)
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_container;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // adWorker is still null when onVisible returned early or found no container, so there is
        // nothing to release then.
        if (adWorker != null) {
            adWorker.destroy();
        }
    }

    @Override
    public void onVisible() {
        // The visible flag is set before any early return, so it holds even when no ad is
        // requested.
        if (!visible) {
            visible = true;
        }

        //广告开关未开启，则不展示开屏广告
        if (Boolean.valueOf(ConfigCache.flagValid)) {
            return;
        }

        if (adContainer != null) {
            String scenesCode = StringDecoder.decode("");
            FrameLayout container = adContainer;
            AdWorkerParams params = new AdWorkerParams();
            // The fragment's own container is passed as the banner container, so the worker
            // renders into this layout.
            params.setBannerContainer(container);
            SceneAdRequest adRequest = new SceneAdRequest(scenesCode);
            adWorker = new AdWorker(getActivity(), adRequest, params, new SimpleAdListener() {
                @Override
                public void onAdClicked() {
                    LogUtils.logi(pageName, StringDecoder.decode(""));
                    removeFragment(OpenMainAdFragment.this);
                }

                @Override
                public void onAdClosed() {
                    LogUtils.logi(pageName, StringDecoder.decode(""));
                    removeFragment(OpenMainAdFragment.this);
                }

                @Override
                public void onAdFailed(String msg) {
                    AdLogFormatter.format("", new StringBuilder(), msg, pageName);
                    removeFragment(OpenMainAdFragment.this);
                }

                @Override
                public void onAdLoaded() {
                    LogUtils.logi(pageName, StringDecoder.decode(""));
                    // Display starts here, once loading completes, rather than right after load()
                    // is called.
                    if (adWorker != null) {
                        adWorker.show(getActivity());
                    }
                }

                @Override
                public void onAdShowFailed() {
                    LogUtils.logi(pageName, StringDecoder.decode(""));
                    removeFragment(OpenMainAdFragment.this);
                }

                @Override
                public void onAdShowed() {
                    LogUtils.logi(pageName, StringDecoder.decode(""));
                }

                @Override
                public void onVideoFinish() {
                    LogUtils.logi(pageName, StringDecoder.decode(""));
                    removeFragment(OpenMainAdFragment.this);
                }
            });
            // Loading is asynchronous; results arrive through the listener above.
            adWorker.load();
        }
    }
}
