/*
 * Shows the account security screen, which has a single logout row. Binding listeners records a
 * tracking event and wires the back button to close the page. Clicking the row records an event,
 * then branches on a cached flag: when it is set, the agreement page opens through AdSdkCore;
 * otherwise two more events are recorded, the second passing this activity.
 */
package com.obraren.weather.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.obraren.common.view.CommonActionBar;
import com.obraren.tools.activity.BaseLoadingActivity;
import com.obraren.weather.R;

import unnamed.AdSdkCore;
import unnamed.CloseClickListener;
import unnamed.ConfigCache;
import unnamed.StatsTracker;
import unnamed.StringDecoder;

@Route(path = "/setting/AccountSecurityActivity")
public class AccountSecurityActivity extends BaseLoadingActivity {
    public CommonActionBar actionBar;
    public RelativeLayout logoutLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_security_activity);

        actionBar = findViewById(R.id.actionbar);
        logoutLayout = findViewById(R.id.rl_account_logout_layout);

        actionBar.applyStatusBarPadding();
        actionBar.setTitle(StringDecoder.decode(""));
        actionBar.setUnderLineVisibility(View.GONE);

        // Runs after both views are found and styled, since the listeners attach to them.
        bindListeners();
        bindListeners();
    }

    /**
     * Unlike the listener setters, the tracking call here fires again on every invocation.
     */
    public final void bindListeners() {
        actionBar.setBackButtonOnClickListener(new CloseClickListener(this));
        // Recorded when listeners are bound, that is when the page is created, not on a click.
        StatsTracker.track(StringDecoder.decode(""));
        logoutLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                StatsTracker.track(StringDecoder.decode(""));
                // The flag is read on each click, so a change to the cached value takes effect
                // without reopening the page.
                if (ConfigCache.isFlagEnabled()) {
                    StatsTracker.track(StringDecoder.decode(""));

                    AdSdkCore.openAgreementPage(AccountSecurityActivity.this);
                } else {
                    StatsTracker.track(StringDecoder.decode(""));
                    StatsTracker.trackWithActivity(StringDecoder.decode(""), AccountSecurityActivity.this);
                }
                // Called last, after whichever branch ran.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }
}
