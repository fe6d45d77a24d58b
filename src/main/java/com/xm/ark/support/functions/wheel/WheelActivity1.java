/*
 * Hosts the wheel screen. It reads an ad path from the launching intent, falling back to a new
 * empty one, and adds a WheelFragment carrying that path to the container.
 */
package com.xm.ark.support.functions.wheel;

import android.os.Bundle;
import android.os.Parcelable;

import com.xm.ark.base.BaseActivity;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.support.R;

import unnamed.StringDecoder;

/**
 * 大转盘页面：承载转盘 Fragment
 */
public class WheelActivity1 extends BaseActivity {

    public SceneAdPath adPath;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scenesdk_wheel_activity);
        Parcelable pathExtra = getIntent().getParcelableExtra(StringDecoder.decode(""));
        // instanceof is also false for a missing extra, so adPath is never null after this branch.
        if (pathExtra instanceof SceneAdPath) {
            adPath = (SceneAdPath) pathExtra;
        } else {
            adPath = new SceneAdPath();
        }
        WheelFragment fragment = new WheelFragment();
        fragment.setAdPath(adPath);
        // commitAllowingStateLoss lets the add go ahead even if the activity state has already
        // been saved, which a plain commit would reject.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.wheel_container, fragment)
                .commitAllowingStateLoss();
    }
}
