/*
 * Shows a confirmation screen before an ad's app is downloaded. onCreate reads the serialized
 * AdPlanDto from the launching intent, fills the tip text with the app name and wires both buttons
 * to onClick. OK hands the plan to the download manager and then closes, while Cancel just closes.
 * If the extra is absent, the activity finishes before any view is wired.
 */
package com.xm.ark.adcore.ad.adsources.mustang;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.R;
import com.xm.ark.adcore.ad.adsources.zhike_ad.data.AdPlanDto;
import com.xm.ark.adcore.core.launch.strategy.data.CommonAdDownloadInfo;
import com.xm.ark.base.BaseActivity;

import unnamed.AdDownloadManager;
import unnamed.StringDecoder;

/**
 * 下载之前弹窗提醒，确认后再下载
 */
public class ConfirmDownloadActivity extends BaseActivity implements View.OnClickListener {

    /**
     * 传递AdPlanDto的Intent key
     */
    public static final String AD_PLAN_EXTRA_KEY = StringDecoder.decode("");

    /**
     * Set in onCreate; onClick can use it directly because the buttons get their listener only
     * after the plan has been read.
     */
    public AdPlanDto adPlan;

    @Override
    public void finish() {
        super.finish();
        // 进出动画取消
        overridePendingTransition(0, 0);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cancel_btn) {
            finish();
        } else if (id == R.id.ok_btn) {
            // 下发下载指令
            AdDownloadManager.getInstance(this).downloadAd(adPlan);
            // Finishes right after the download has been requested, so the screen never waits on
            // the download itself.
            finish();
        }
        // Every click is tracked, including clicks on views whose id matches neither button.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scenesdk_activity_mustang_confirm_download);

        Intent intent = getIntent();
        if (intent == null || intent.getSerializableExtra(AD_PLAN_EXTRA_KEY) == null) {
            finish();
            return;
        }

        adPlan = (AdPlanDto) intent.getSerializableExtra(AD_PLAN_EXTRA_KEY);

        TextView tip = (TextView) findViewById(R.id.download_tip);
        // The plan must carry CommonAdDownloadInfo, since its app name is what fills the tip text.
        CommonAdDownloadInfo adDownloadInfo = adPlan.getCommonAdDownloadInfo();
        tip.setText(String.format(StringDecoder.decode(""), adDownloadInfo.getAppName()));
        findViewById(R.id.cancel_btn).setOnClickListener(this);
        findViewById(R.id.ok_btn).setOnClickListener(this);
    }
}
