/*
 * Resolves a promotion id to a link and either hands it to a caller or opens it. getLink rejects
 * ids of zero or below, serves a link already held in linkCache, and otherwise asks
 * PromoteNetController for it, storing the field read from the JSON reply under the id before
 * passing it on. deliverLink is the one gate for both paths: an empty link, or one equal to a
 * fixed decoded value, is reported as failure. jumpLink builds on getLink, wrapping a good link in
 * a decoded prefix and suffix before dispatching it, or showing a short toast on failure.
 */
package com.xm.ark.support.functions.promote;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.base.utils.toast.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import unnamed.SceneJumpHelper;
import unnamed.StringDecoder;

public class PromoteManager {
    /**
     * Created lazily and shared process-wide; volatile so the double-checked lock in getInstance
     * publishes a fully built object.
     */
    public static volatile PromoteManager instance;
    public PromoteNetController netController;
    public Context appContext;

    /**
     * Links already fetched, keyed by promotion id; entries are only added here, never removed, so
     * a repeat getLink for the same id skips the request.
     */
    public Map<Integer, String> linkCache = new HashMap<>();

    public PromoteManager(Context context) {
        netController = new PromoteNetController(context);
        appContext = context.getApplicationContext();
    }

    /**
     * The context only matters on the first call; later calls return the existing instance
     * whatever context they pass.
     */
    public static PromoteManager getInstance(Context context) {
        if (instance == null) {
            synchronized (PromoteManager.class) {
                if (instance == null) {
                    instance = new PromoteManager(context);
                }
            }
        }
        return instance;
    }

    public void getLink(final int promoteId, final IPromoteCallback callback) {
        // Ids of zero or below fail at once without a request, e.g. getLink(0, cb) calls
        // cb.getLinkResult(false, null).
        if (promoteId <= 0) {
            callback.getLinkResult(false, null);
            return;
        }
        if (linkCache.containsKey(promoteId)) {
            deliverLink(linkCache.get(promoteId), callback);
        } else {
            netController.getPromoteLink(promoteId, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    String deepLink = response.optString(StringDecoder.decode(""));
                    // Whatever optString returns is cached, including the empty string it gives
                    // for a missing key; deliverLink then decides success or failure.
                    linkCache.put(promoteId, deepLink);
                    deliverLink(deepLink, callback);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Failures are not cached, so the next call for this id sends the request
                    // again.
                    callback.getLinkResult(false, null);
                }
            });
        }
    }

    public void jumpLink(final int promoteId) {
        getLink(promoteId, new IPromoteCallback() {
            @Override
            public void getLinkResult(boolean isSuccess, String link) {
                if (isSuccess) {
                    // The resolved link is placed between two decoded fixed strings before
                    // dispatch.
                    SceneJumpHelper.dispatchDeepLink(appContext, StringDecoder.decode("") + link + StringDecoder.decode(""));
                } else {
                    ToastUtils.makeText(appContext, StringDecoder.decode(""), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Success needs a non-empty link that differs from one decoded fixed value; otherwise the
     * callback receives false and null.
     */
    public final void deliverLink(String link, IPromoteCallback callback) {
        if (TextUtils.isEmpty(link) || link.equals(StringDecoder.decode(""))) {
            callback.getLinkResult(false, null);
        } else {
            callback.getLinkResult(true, link);
        }
    }
}
