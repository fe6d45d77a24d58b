package com.xm.ark.debug;

import android.widget.Toast;

import com.xm.ark.adcore.ad.listener.SimpleAdListener;

import unnamed.AdShowDebugHost;
import unnamed.StringDecoder;

public class AdShowDebug$2$1 extends SimpleAdListener {
    public final AdShowDebug$2 parent;


    public AdShowDebug$2$1(AdShowDebug$2 adShowDebug$2) {
        super();
        this.parent = adShowDebug$2;
    }

    public void onAdFailed(String s) {
        super.onAdFailed(s);
        Toast.makeText(parent.activity, StringDecoder.decode("") + s, Toast.LENGTH_SHORT).show();
        AdShowDebugHost host = parent.host;
        host.debugMessageItem.update();
    }

    public void onAdLoaded() {
        super.onAdLoaded();
        AdShowDebugHost host = parent.host;
        host.adWorker.show(parent.activity);
        host.debugMessageItem.update();
    }

    public void onAdShowFailed() {
        super.onAdShowFailed();
        Toast.makeText(parent.activity, StringDecoder.decode(""), Toast.LENGTH_SHORT).show();
    }
}
