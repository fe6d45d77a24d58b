/*
 * Debug screen that loads one ad for an id passed in the launching intent, shows it in a frame and
 * prints the worker's debug text under it. onCreate reads the id, shows it with a decoded label,
 * builds an AdWorker tied to the frame and starts loading. The listener shows the ad on load and
 * copies the debug message on load or failure; onDestroy releases the worker.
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

import unnamed.FinishClickListener;
import unnamed.StringDecoder;

public class FeedTestDialogActivity extends AppCompatActivity {
    public static final int DEFAULT_FLAG = 0;

    
    /**
     * Set in onCreate and nulled in onDestroy; the listener's null checks make callbacks after
     * destroy do nothing.
     */
    public AdWorker adWorker;
    
    public TextView debugMessageView;
    
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scenead_activity_feed_test_dialog);
        debugMessageView = findViewById(R.id.debug_message);
        findViewById(R.id.iv_close).setOnClickListener(new FinishClickListener(this));
        
        TextView textView = findViewById(R.id.test_ad_num);
        // The same id feeds the label and the SceneAdRequest; a missing extra gives null, which
        // the label prints as "null".
        String oNumString = getIntent().getStringExtra(StringDecoder.decode(""));
        textView.setText(StringDecoder.decode("") + oNumString);
        
        FrameLayout adContainer = findViewById(R.id.fl_ad_container);
        AdWorkerParams aw =
                new AdWorkerParams();

        aw.setBannerContainer(adContainer);
        adWorker = new AdWorker(this, new SceneAdRequest(oNumString), aw, new SimpleAdListener() {
            
            public void onAdLoaded() {
                // Shows the ad in this activity, then displays the worker's debug text.
                if (adWorker != null) {
                    adWorker.show(FeedTestDialogActivity.this);
            
                    debugMessageView.setText(adWorker.getDebugMessage());
                }
            }
            
            public void onAdShowed() {
                super.onAdShowed();
            }
            
            public void onAdFailed(String s) {
                super.onAdFailed(s);
                if (adWorker != null) {
                    debugMessageView.setText(adWorker.getDebugMessage());
                }
            }
            
            public void onAdClosed() {
                super.onAdClosed();
            }
        });
        // Load runs between the two tracking calls, in this order.
        adWorker.trackMPrepare();
        adWorker.load();
        adWorker.trackMGet();
    }
    
    public void onDestroy() {
        super.onDestroy();
        if (adWorker != null) {
            // Nulling after destroy is what the listener's null checks rely on.
            adWorker.destroy();
            adWorker = null;
        }
    }
}
