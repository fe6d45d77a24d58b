/*
 * Debug edit item that loads an ad for the entered position code and shows it as soon as it has
 * loaded. onChangeValue builds an AdWorker with the app context and a SceneAdRequest for the code,
 * stores it on the shared AdShowDebugHost and starts loading. ShowWhenLoadedAdListener then shows
 * the ad in the stored Activity on success or toasts the reason on failure. In both cases it
 * refreshes the host's debug-message item, so that AdDebugMessageCopy can show the new worker's
 * message.
 */
package com.xm.ark.debug;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;
import com.xm.ark.adcore.ad.listener.SimpleAdListener;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.debugtools.model.subitem.DebugModelItemEditFac;

import unnamed.AdShowDebugHost;
import unnamed.StringDecoder;

public class InterstitialAdTestEdit extends DebugModelItemEditFac.DebugModelItemEdit.ISettingEditAdapter {
    public AdShowDebugHost host;
    public final Activity activity;

    public InterstitialAdTestEdit(AdShowDebugHost adShowDebugHost, Activity activity) {
        this.host = adShowDebugHost;
        this.activity = activity;
    }

    /**
     * 默认值
     *
     * @return
     */
    @Override
    public String defaultValue() {
        return StringDecoder.decode("");
    }

    /**
     * 改变之后回调
     *
     * @param context 上下文
     * @param code    改变后的code
     */
    @Override
    public boolean onChangeValue(Context context, String code) {
        try {
            // Stored on the host before load is called, so the listener, which reaches the worker
            // through parent.host, finds this new one; each call replaces the previous worker.
            host.adWorker = new AdWorker(Utils.getApp(), new SceneAdRequest(code), null, new ShowWhenLoadedAdListener(this));
            host.adWorker.load();
            return true;
        } catch (Exception e) {
            // Errors thrown while building the worker or starting the load are printed and
            // reported as false.
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 设置项的名称
     *
     * @return
     */
    @Override
    public String showTitle() {
        return StringDecoder.decode("");
    }

    public static class ShowWhenLoadedAdListener extends SimpleAdListener {
        public final InterstitialAdTestEdit parent;


        public ShowWhenLoadedAdListener(InterstitialAdTestEdit parent) {
            super();
            this.parent = parent;
        }

        /**
         * Toasts the failure reason appended to a decoded prefix, then refreshes the debug-message
         * item so it shows the failed worker's message.
         */
        public void onAdFailed(String s) {
            super.onAdFailed(s);
            Toast.makeText(parent.activity, StringDecoder.decode("") + s, Toast.LENGTH_SHORT).show();
            AdShowDebugHost host = parent.host;
            host.debugMessageItem.update();
        }

        public void onAdLoaded() {
            super.onAdLoaded();
            AdShowDebugHost host = parent.host;
            // Takes the worker from the host, so if another code was entered in the meantime, the
            // newest worker is the one shown.
            host.adWorker.show(parent.activity);
            host.debugMessageItem.update();
        }

        /**
         * A show failure only produces a toast; unlike the other two callbacks, it does not
         * refresh the debug-message item.
         */
        public void onAdShowFailed() {
            super.onAdShowFailed();
            Toast.makeText(parent.activity, StringDecoder.decode(""), Toast.LENGTH_SHORT).show();
        }
    }
}
