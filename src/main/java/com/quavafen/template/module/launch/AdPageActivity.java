/*
 * Runs the startup ad screen as a fullscreen activity registered under a route path. When the
 * window is set up, initData applies notch-screen handling and the fullscreen flag. onCreate
 * inflates the layout, fires two Retrofit lookups and a trace log, then hands control to the
 * StartupView with a finish callback that holds this activity. The static NetworkGate.enabled flag
 * decides whether toasts appear on create and on destroy.
 */
package com.quavafen.template.module.launch;

import android.os.Bundle;
import android.view.WindowManager;

import com.solnetor.server.ctsbroach.R;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.quavafen.template.module.launch.widgets.StartupView;
import com.xm.ark.base.utils.toast.ToastUtils;
import com.obraren.tools.activity.BaseLoadingActivity;

import unnamed.AdPageFinishCallback;
import unnamed.StatisticsReporter2;
import unnamed.RequestBuilderFactory;
import unnamed.Constants;
import unnamed.StringDecoder;
import unnamed.AppContextHolder2;
import unnamed.NotchScreenHelper;
import unnamed.NetworkGate;

@Route(path = "/main/main/AdPageActivity")
public class AdPageActivity extends BaseLoadingActivity {


    /**
     * Found by id in onCreate and kept so the finish callback and the ad run against the same view
     * instance.
     */
    public StartupView startupView;


    @Override
    public void initData() {
        NotchScreenHelper.applyNotchScreen(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vx);
        // The toast shows only while the shared static gate is on, and onDestroy uses the same
        // gate.
        if (NetworkGate.enabled) {
            ToastUtils.showSingleToast(AppContextHolder2.AppComponent.provider.getContext(),
                    StringDecoder.decode(""));
        }
        RequestBuilderFactory.obtainRetrofit(StringDecoder.decode(""));
        RequestBuilderFactory.obtainRetrofit(StringDecoder.decode(""));
        StatisticsReporter2.sendLogTraceLog(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
        startupView = findViewById(R.id.startupview);
        // The callback must be set before startAd, so a finish reported during startup already has
        // somewhere to go.
        startupView.setFinishCallback(new AdPageFinishCallback(this));
        startupView.startAd();

        // The shared counter is reset only after startAd returns, so anything startAd reads from
        // it still sees the previous value.
        Constants.adLoadCount = 0;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (NetworkGate.enabled) {
            ToastUtils.showSingleToast(AppContextHolder2.AppComponent.provider.getContext(),
                    StringDecoder.decode(""));
        }
    }


}
