/*
 * Full-screen notice that shows a title and an HTML body, both read once from shared preferences
 * in onCreate, and offers an exit button as the way out. The body is rendered in a WebView with no
 * base URL, and the same load call is also passed to an analytics helper. Back presses are
 * swallowed. On destroy the activity clears the cache manager's flag that marks this notice as
 * showing.
 */
package com.xm.ark.deviceActivate.operation;

import android.os.Bundle;
import android.webkit.WebView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.xm.ark.R;
import com.xm.ark.base.BaseActivity;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;
import com.obraren.tools.view.textview.FakeBoldTextView;

import unnamed.AdSdkCore;
import unnamed.CacheManager;
import unnamed.FinishAllActivitiesClickListener;
import unnamed.StringDecoder;

public class AppStopOperationActivity extends BaseActivity {

    public static final int INITIAL_STATE = 0;

    public String title;
    public String detail;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scenead_app_stop_operation_layout);

        // The exit button uses a shared listener instance rather than a handler defined in this
        // class.
        findViewById(R.id.operation_exit_app).setOnClickListener(FinishAllActivitiesClickListener.INSTANCE);

        SharePrefenceUtils sp = new SharePrefenceUtils(AdSdkCore.getAppContext(), StringDecoder.decode(""));
        title = sp.getString(StringDecoder.decode(""));
        detail = sp.getString(StringDecoder.decode(""));
        FakeBoldTextView operationTitle = (FakeBoldTextView) findViewById(R.id.operation_title);
        operationTitle.setText(title);
        final WebView webView = (WebView) findViewById(R.id.operation_detail);
        String html = detail;
        String mimeType = StringDecoder.decode("");
        String encoding = StringDecoder.decode("");
        // With a null base URL the HTML is loaded as inline data, so the string read from
        // preferences is all the page has.
        webView.loadDataWithBaseURL(null, html, mimeType, encoding, null);
        SensorsDataAutoTrackHelper.loadDataWithBaseURL2(webView, null, html, mimeType, encoding, null);
    }

    @Override
    public void onDestroy() {
        // The flag is reset before super.onDestroy so it is cleared however the activity ends.
        CacheManager.getInstance().stopOperationShowing = false;
        super.onDestroy();
    }

    /**
     * Left empty on purpose so the back key does nothing and the screen stays until the exit
     * button is used.
     */
    @Override
    public void onBackPressed() {
    }
}
