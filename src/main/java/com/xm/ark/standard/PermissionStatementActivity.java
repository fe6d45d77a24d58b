/*
 * Shows a permission-statement layout as a full-width strip at the top of the screen whose window
 * is set up not to block touches on the content below. A touch reported as outside the window
 * finishes the activity, and onNewIntent forwards each new intent to the push analytics helper.
 */
package com.xm.ark.standard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.xm.ark.R;

import unnamed.StringDecoder;

public class PermissionStatementActivity extends Activity {
    static{
        // Runs once when the class is initialized and discards the result.
        StringDecoder.decode("");
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // ACTION_OUTSIDE is delivered only to windows that set FLAG_WATCH_OUTSIDE_TOUCH, as
        // onCreate does.
        if(ev.getAction() == MotionEvent.ACTION_OUTSIDE){
            finish();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_NOT_TOUCH_MODAL passes touches outside this window on to the windows behind it, and
        // FLAG_NOT_TOUCHABLE keeps this window from taking touch events itself.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
            | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
            | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
              WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Top-centered, full width and only as tall as its content, so the window shows as a
        // banner.
        lp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);
        setContentView(R.layout.sceneadsdk_permission_statement);
    }

    @Override
    @SensorsDataInstrumented
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
