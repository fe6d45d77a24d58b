// Stand-in for com.umeng.socialize.weixin.view.WXCallbackActivity of Umeng share-wx (not served): no WeChat here, it closes.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
