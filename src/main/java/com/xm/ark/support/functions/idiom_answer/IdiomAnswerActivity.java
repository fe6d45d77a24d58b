/*
 * Hosts the idiom answer fragment in an activity with a transparent window. onCreate takes an ad
 * path from the intent extras or creates a new one, sets its activity source, then reuses a
 * fragment restored under the class-name tag or adds a new one with its back button shown. Back
 * presses go to the fragment first.
 */
package com.xm.ark.support.functions.idiom_answer;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.xm.ark.base.BaseActivity;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.support.R;
import com.xm.ark.utils.StatusBarUtil;

import unnamed.StringDecoder;

/**
 * @description: 开心成语Activity
 */
public class IdiomAnswerActivity extends BaseActivity {

    public IdiomAnswerFragment answerFragment;
    public SceneAdPath adPath;

    @Override
    public void onBackPressed() {
        // If the fragment reports that it handled back, the activity stays open.
        if (answerFragment != null && answerFragment.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        getWindow().setBackgroundDrawable(null);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        super.onCreate(savedInstanceState);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            Parcelable parcelable = bundle.getParcelable(StringDecoder.decode(""));
            // The instanceof check rejects both a missing extra and a value of another type, so
            // the default path below is used.
            if (parcelable instanceof SceneAdPath) {
                adPath = (SceneAdPath) parcelable;
            }
        }
        if (adPath == null) {
            adPath = new SceneAdPath();
        }
        adPath.setActivitySource(StringDecoder.decode(""));
        StatusBarUtil.setTranslate(this);
        setContentView(R.layout.activity_scenesdk_idiom_answer);

        FragmentManager fragmentManager = getSupportFragmentManager();
        String fragmentTag = IdiomAnswerFragment.class.getSimpleName();
        // After recreation the FragmentManager restores the fragment itself, so looking it up by
        // tag avoids adding a second copy. The restored fragment is still handed the current ad
        // path.
        Fragment retainFragment = fragmentManager.findFragmentByTag(fragmentTag);
        if (retainFragment != null) {
            answerFragment = (IdiomAnswerFragment) retainFragment;
            answerFragment.setAdPath(adPath);
        } else {
            answerFragment = IdiomAnswerFragment.newInstance().showBackBtn(true);
            answerFragment.setAdPath(adPath);
            fragmentManager.beginTransaction()
                    .add(R.id.root_container, answerFragment, fragmentTag)
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        answerFragment = null;
    }

}
