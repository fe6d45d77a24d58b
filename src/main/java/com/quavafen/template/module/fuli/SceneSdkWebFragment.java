/*
 * Runs the parent web fragment's setup first, then reads a URL string from its argument bundle and
 * passes it to setUrl. Without arguments, no URL is set here.
 */
package com.quavafen.template.module.fuli;

import android.os.Bundle;

import com.xm.ark.adcore.web.SceneWebFragment;

import unnamed.StringDecoder;

/**
 * 首页的网页 Tab（类型 2 和 4）：打开 Tab 参数里的地址
 */
public class SceneSdkWebFragment extends SceneWebFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            setUrl(args.getString(StringDecoder.decode("")));
        }
    }
}
