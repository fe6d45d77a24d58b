package com.xm.ark.debug;

import android.app.Activity;
import android.content.Context;

import com.blankj.utilcode.util.Utils;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.debugtools.model.subitem.DebugModelItemEditFac$DebugModelItemEdit;

import unnamed.AdShowDebugHost;
import unnamed.StringDecoder;

public class AdShowDebug$2 extends DebugModelItemEditFac$DebugModelItemEdit.ISettingEditAdapter {
    public AdShowDebugHost host;
    public final Activity activity;

    public AdShowDebug$2(AdShowDebugHost adShowDebugHost, Activity activity) {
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
            host.adWorker = new AdWorker(Utils.getApp(), new SceneAdRequest(code), null, new AdShowDebug$2$1(this));
            host.adWorker.load();
            return true;
        } catch (Exception e) {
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
}
