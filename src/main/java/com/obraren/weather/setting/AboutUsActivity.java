/*
 * Builds the about screen: an action bar title, a version label made of a prefix plus the
 * installed version name, the app icon as a logo, and agreement and privacy links handled by
 * separate listener classes. Tapping the logo enough times opens the debug activity. The class is
 * reachable through its router path.
 */
package com.obraren.weather.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.AppUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.obraren.common.view.CommonActionBar;
import com.obraren.tools.activity.BaseLoadingActivity;
import com.obraren.tools.debug.TestDebugActivity;
import com.obraren.weather.R;

import unnamed.AboutUsAgreementClickListener;
import unnamed.AboutUsCloseListener;
import unnamed.AboutUsPolicyClickListener;
import unnamed.StringDecoder;

@Route(path = "/setting/AboutUsActivity")
public class AboutUsActivity extends BaseLoadingActivity {

    public CommonActionBar actionBar;
    public TextView versionView;

    public TextView serviceAgreementView;

    public TextView privacyPolicyView;

    /**
     * Logo taps counted for the life of this activity instance, with no time limit between taps.
     */
    public int clickCount = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.about_us_activity);
        actionBar = findViewById(R.id.actionbar);
        versionView = findViewById(R.id.tv_version_number);
        serviceAgreementView = findViewById(R.id.tv_service_agreement);
        privacyPolicyView = findViewById(R.id.tv_privacy_policy);

        actionBar.applyStatusBarPadding();
        actionBar.setTitle(StringDecoder.decode(""));
        actionBar.setUnderLineVisibility(View.GONE);
        // The version name is looked up for this app's own package.
        versionView.setText(StringDecoder.decode("") + AppUtils.getAppVersionName(getPackageName()));

        // 设置 logo
        ImageView logo = findViewById(R.id.iv_logo);
        logo.setImageDrawable(AppUtils.getAppIcon());
        logo.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                clickCount++;
                // Opens on the eleventh tap, since the count must exceed 10; resetting to zero
                // means another eleven taps are needed to open it again.
                if (clickCount > 10) {
                    clickCount = 0;
                    startActivity(new Intent(AboutUsActivity.this, TestDebugActivity.class));
                }
                // Runs on every tap, whether or not the debug screen was opened.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        actionBar.setBackButtonOnClickListener(new AboutUsCloseListener(this));
        serviceAgreementView.setOnClickListener(new AboutUsAgreementClickListener(this));
        privacyPolicyView.setOnClickListener(new AboutUsPolicyClickListener(this));
    }
}
