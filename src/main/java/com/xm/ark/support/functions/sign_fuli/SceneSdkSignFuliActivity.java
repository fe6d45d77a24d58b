/*
 * Hosts the sign-in welfare screen. On creation it tints the status bar and reads an optional
 * SceneAdPath from the launching intent. It stamps that path with an activity source and sets up
 * the action bar title and back button. It then adds a SceneSdkSignFragment carrying that path and
 * the caller's start-from string.
 */
package com.xm.ark.support.functions.sign_fuli;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.xm.ark.base.BaseActivity;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.support.R;
import com.xm.ark.support.functions.sign_fuli.fragment.SceneSdkSignFragment;
import com.xm.ark.utils.StatusBarUtil;
import com.xm.ark.widget.CommonActionBar;

import unnamed.BackClickListener;
import unnamed.StringDecoder;

/**
 * Description: 签到福利
 */
public class SceneSdkSignFuliActivity extends BaseActivity {

    public SceneAdPath adPath;
    public static final String title = StringDecoder.decode("");


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置状态栏颜色
        StatusBarUtil.setStatusBar(this, true, Color.WHITE, Color.parseColor(StringDecoder.decode("")));
        setContentView(R.layout.activity_scene_sdk_sign_fuli);
        // A missing extras bundle, or a parcelable of another type, leaves adPath null, and the
        // next step falls back to an empty SceneAdPath.
        Bundle args = getIntent().getExtras();
        if (args != null) {
            Parcelable obj = args.getParcelable(StringDecoder.decode(""));
            if (obj instanceof SceneAdPath) {
                this.adPath = (SceneAdPath) obj;
            }
        }
        if (this.adPath == null) {
            this.adPath = new SceneAdPath();
        }
        // The source is set after the fallback, so both a passed-in path and a fresh one carry it;
        // this overwrites any source the caller had set.
        this.adPath.setActivitySource(StringDecoder.decode(""));
        StatusBarUtil.setFadeStatusBarHeight(getApplicationContext(), findViewById(R.id.sign_fuli_fade_status));
        CommonActionBar actionBar = findViewById(R.id.sign_fuli_actionbar);
        actionBar.setTitle(title);
        actionBar.setBackButtonOnClickListener(new BackClickListener(this));
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        SceneSdkSignFragment fragment = SceneSdkSignFragment.newInstance();
        fragment.setIsHideStatusBar(false);
        // getStringExtra yields null when the extra is absent; only a null intent falls back to an
        // empty string.
        fragment.setStartFrom(getIntent() != null ? getIntent().getStringExtra(StringDecoder.decode("")) : "");
        fragment.setAdPath(adPath);
        ft.add(R.id.sign_fuli_container, fragment);
        // Commits even if the Activity's state was already saved, accepting that the add could be
        // lost on restore rather than throwing.
        ft.commitAllowingStateLoss();
    }
}
