/*
 * Wraps an interactive-ad bean as a clickable item. The image and label come straight from the
 * bean. onItemClick installs a click listener; on each tap it stores this item and a web interface
 * class in a shared registry, dispatches the bean's jump protocol and notifies the optional
 * listener. It then queues the bean's click-callback URL as a Volley request. The registry is
 * written before the jump is dispatched.
 */
package com.xm.ark.adcore.ad.adsources.hudong_ad.data;

import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import com.android.volley.toolbox.JsonObjectRequest;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.adcore.ad.loader.tuia.TuiAHdWebInterface;
import com.xm.ark.base.net.NetWorker;

import org.json.JSONObject;

import unnamed.AdInteractionListener;
import unnamed.ClickableItem;
import unnamed.HdAdDataHolder;
import unnamed.HudongAdManager;
import unnamed.SceneJumpHelper;
import unnamed.StringDecoder;
import unnamed.VolleyErrorLogger;
import unnamed.VolleyLogListener;
import unnamed.WebInterfaceRegistry;

public class HdAdData implements ClickableItem {

    public HdAdBean adBean;

    public AdInteractionListener adListener;

    public HdAdData(HdAdBean adBean, AdInteractionListener adListener) {
        this.adBean = adBean;
        this.adListener = adListener;
    }

    @Override
    public String getImage() {
        return adBean.getImage();
    }

    @Override
    public String getLabel() {
        return adBean.getLabel();
    }

    @Override
    public void onItemClick(final View view) {
        // A null view gets no listener, so the item stays unclickable without any error.
        if (view == null) {
            return;
        }

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The registry is a shared singleton, so each click overwrites the holder and the
                // interface pair; only the most recently clicked item stays registered.
                WebInterfaceRegistry.getInstance().config = new HdAdDataHolder(HdAdData.this);
                WebInterfaceRegistry.getInstance().interfaces = new Pair<>(StringDecoder.decode(""), TuiAHdWebInterface.class);

                SceneJumpHelper.dispatchDeepLink(v.getContext(), adBean.getJumpProtocol());

                // The listener is optional: a null listener skips only this notification, and the
                // callback request below still goes out.
                if (adListener != null) {
                    adListener.onAdClick();
                }

                // 联盟点击回调
                HudongAdManager hudongAdManager = HudongAdManager.getInstance(v.getContext());
                String clickCallbackUrl = adBean.getClickCallbackUrl();
                // A null or empty callback URL skips the request; method 0 is Volley's GET, sent
                // with an empty JSON body.
                if (!TextUtils.isEmpty(clickCallbackUrl)) {
                    NetWorker.getRequestQueue(hudongAdManager.context)
                            .add(new JsonObjectRequest(0, clickCallbackUrl, new JSONObject(),
                                    new VolleyLogListener(hudongAdManager), new VolleyErrorLogger(hudongAdManager)));
                }
                // Click tracking runs last, after the jump has been dispatched and any callback
                // has been queued.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }
}
