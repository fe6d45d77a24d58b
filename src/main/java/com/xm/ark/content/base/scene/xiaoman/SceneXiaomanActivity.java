/*
 * Hosts a single scene fragment under a common action bar. onCreate reads the launch intent, puts
 * either a parsed config or the raw data string into a SceneXiaomanFragment's arguments, and
 * places that fragment in the content container. The activity registers itself as the fragment's
 * XiaomanExtra, so the fragment can set the bar title and close the activity. Back presses and
 * destruction are passed down to the fragment.
 */
package com.xm.ark.content.base.scene.xiaoman;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.base.BaseActivity;
import com.xm.ark.content.R;
import com.xm.ark.widget.CommonActionBar;

import java.io.Serializable;

import unnamed.SceneIntentParser;
import unnamed.StringDecoder;

public final class SceneXiaomanActivity extends BaseActivity implements XiaomanExtra {
    private XiaomanFragment fragment;
    private CommonActionBar actionBar;

    @Override
    public void onBackPressed() {
        // The fragment gets the first chance at back, and the activity handles it normally only
        // when the fragment reports it did not consume the press.
        if (fragment != null && fragment.backPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_sdk_activity_xiaoman);
        actionBar = findViewById(R.id.content_sdk_xiaoman_layout_actionbar);
        // The bar's back button goes through onBackPressed so the fragment can intercept it as
        // well.
        actionBar.setBackButtonOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                onBackPressed();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra(StringDecoder.decode(""))) {
            String configStr = intent.getStringExtra(StringDecoder.decode(""));
            SceneIntentParser paser = new SceneIntentParser(configStr);
            SceneXiaomanFragment fragment = new SceneXiaomanFragment();
            Bundle arguments = new Bundle();
            // A config the parser could build is passed as a Serializable; otherwise the raw data
            // string is passed on instead.
            if (paser.config == null) {
                arguments.putString("intent_extra_data", paser.data);
            } else {
                arguments.putSerializable("intent_extra_config", paser.config);
            }
            fragment.setArguments(arguments);
            this.fragment = fragment;
        } else if (intent != null && intent.hasExtra(StringDecoder.decode(""))) {
            Serializable config = intent.getSerializableExtra(StringDecoder.decode(""));
            SceneXiaomanFragment fragment = new SceneXiaomanFragment();
            Bundle arguments = new Bundle();
            arguments.putSerializable(StringDecoder.decode(""), config);
            fragment.setArguments(arguments);
            this.fragment = fragment;
        }
        // If the intent has none of the expected extras, no fragment is created and the content
        // container stays empty.
        if (this.fragment != null) {
            // The callbacks are attached before the commit, so the fragment already holds them
            // when its lifecycle starts and can hand them to any plugin fragment it loads.
            this.fragment.setExtraFunction(this);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content_sdk_scene_xiaoman_layout_content, this.fragment.getNativeFragment())
                    .commitAllowingStateLoss();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the fragment's plugin before the activity itself is torn down.
        if (fragment != null) {
            fragment.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onReceivedTitle(String title) {
        // Null or empty titles are ignored, so the bar keeps whatever title it already had.
        if (this.actionBar != null && !TextUtils.isEmpty(title)) {
            actionBar.setTitle(title);
        }
    }

    @Override
    public void onFinishActivity() {
        finish();
    }
}
