/*
 * Restarts the app: it is launched with an Intent that carries another Intent under
 * restartIntentKey, starts that inner Intent, finishes itself and kills its own process, so the
 * inner activity comes up in a new process.
 */
package com.obraren.tools.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import unnamed.StringDecoder;

/**
 * 重启APP的详细实现
 *
 * Implementation of an activity to restart process.
 * Everything here is in the UI thread.
 */
public final class ProcessPhoenix extends Activity {
    public static final String restartIntentKey = StringDecoder.decode("");

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        startActivity(intent.<Intent>getParcelableExtra(ProcessPhoenix.restartIntentKey));
        finish();
        // Runs after startActivity and finish, so the launch request has already been passed to
        // the system before this process ends.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    @Override
    @SensorsDataInstrumented
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent((ProcessPhoenix)this, (Intent)intent);
    }
}
