/*
 * Debug screen that loads one ad for a scenario id passed in the launching intent. The ad is shown
 * in a frame container as soon as it loads, and the worker's debug message is printed on load or
 * on failure. The AdWorker built in onCreate is kept in a field so the listener callbacks can
 * reach it and onDestroy can release it. The callbacks check that field for null because onDestroy
 * clears it, and closing the ad finishes the activity.
 */
package com.xm.ark.debug;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.xm.ark.R;
import com.xm.ark.adcore.ad.listener.SimpleAdListener;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.base.common.ad.SceneAdRequest;

import unnamed.StringDecoder;

public class SplashTestActivity extends AppCompatActivity {

    public static final int NONE = 0;

    public AdWorker adWorker = null;

    public TextView debugMessageView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scenead_activity_splash_test);
        debugMessageView = findViewById(R.id.debug_message);
        TextView adNumView = findViewById(R.id.test_ad_num);

        // The scenario id comes from an intent extra and is null when the extra is absent; it is
        // passed unchanged both to the label and to SceneAdRequest.
        String scenarioId = getIntent().getStringExtra(StringDecoder.decode(""));

        adNumView.setText(StringDecoder.decode("") + scenarioId);

        FrameLayout container = findViewById(R.id.fl_ad_container);
        AdWorkerParams adWorkerParams = new AdWorkerParams();
        // Setting the frame as the banner container is what lets the AdWorker render its ad inside
        // this screen's layout.
        adWorkerParams.setBannerContainer(container);

        SceneAdRequest adRequest = new SceneAdRequest(scenarioId);

        adWorker = new AdWorker(this, adRequest, adWorkerParams, new SimpleAdListener() {

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                finish();
            }

            @Override
            public void onAdFailed(String errorMsg) {
                super.onAdFailed(errorMsg);
                if (adWorker != null) {
                    debugMessageView.setText(adWorker.getDebugMessage());
                }
            }

            @Override
            public void onAdLoaded() {
                if (adWorker != null) {
                    // The ad is shown before the debug message is read, so the text reflects the
                    // worker's state after show.
                    adWorker.show(SplashTestActivity.this);
                    debugMessageView.setText(adWorker.getDebugMessage());
                }
            }
        });
        adWorker.load();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adWorker != null) {
            adWorker.destroy();
            // Clearing the field makes any callback that arrives after destruction skip its work
            // through the null checks above.
            adWorker = null;
        }
    }
}
