/*
 * Shows a confirmation screen before an ad's app is downloaded. onCreate reads a serialized
 * CommonAdDownloadInfo from the launching intent, puts the app name into the tip text and makes
 * this activity the click listener for both buttons. Confirming passes the URL, app name, package
 * name and notify flag to AdDownloadManager2 and closes the screen, while cancelling only closes
 * it.
 */
package com.xm.ark.adcore.ad.adsources.zhike_ad.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.R;
import com.xm.ark.adcore.core.launch.strategy.data.CommonAdDownloadInfo;
import com.xm.ark.base.BaseActivity;

import unnamed.AdDownloadManager2;
import unnamed.StringDecoder;

public class ConfirmDownloadActivity extends BaseActivity implements View.OnClickListener {
    
    public static final String EXTRA_DOWNLOAD_INFO = StringDecoder.decode("");
    
    public CommonAdDownloadInfo downloadInfo;
    
    @Override
    public void finish() {
        super.finish();
        // Passing zero for both animations after super.finish() turns off the exit transition, so
        // the screen disappears at once.
        overridePendingTransition(0, 0);
    }
    
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.cancel_btn) {
            finish();
        } else if (v.getId() == R.id.ok_btn) {
            // downloadInfo is non-null here because the button listeners are attached only after
            // onCreate has assigned it.
            AdDownloadManager2.getInstance(this).startDownload(
                    downloadInfo.getDownloadUrl(), downloadInfo.getAppName(), downloadInfo.getPackageName(),
                    downloadInfo.isNeedNotify());
            finish();
        }
        // Click tracking runs for every view that reaches onClick, not only the two buttons.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scenesdk_activity_confirm_download);
        
        Intent intent = getIntent();
        // A null intent and a missing extra are handled the same way: the activity closes.
        if (intent != null && intent.getSerializableExtra(EXTRA_DOWNLOAD_INFO) != null) {
            downloadInfo = (CommonAdDownloadInfo) intent.getSerializableExtra(EXTRA_DOWNLOAD_INFO);
        } else {
            finish();
            // Returning here keeps the view setup below from reading a null downloadInfo.
            return;
        }
        
        TextView tipTV = findViewById(R.id.download_tip);
        tipTV.setText(String.format(StringDecoder.decode(""), downloadInfo.getAppName()));
        
        findViewById(R.id.cancel_btn).setOnClickListener(this);
        findViewById(R.id.ok_btn).setOnClickListener(this);
    }
    
}
