/*
 * Startup runs as a chain of callbacks. onCreate starts the privacy check with a StartupPresenter.
 * jumpToHome checks the two location permissions and asks only for the missing ones, and both the
 * direct path and onRequestPermissionsResult report through LaunchPermissionCallback.
 * continueLaunch starts the default-city query and startInit, whose outcome reaches
 * onStartComplete. onStartComplete hides the loading view and starts the splash ad, whose finish
 * callback calls openHome exactly once.
 */
package com.quavafen.template.module.launch;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.solnetor.server.ctsbroach.R;
import com.obraren.tool.launch.AbstractStartActivity;
import com.quavafen.template.module.launch.widgets.StartupView;
import com.quavafen.template.module.main.MainActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.CityLocationCallback;
import unnamed.CityRepository;
import unnamed.LaunchPermissionCallback;
import unnamed.PrivacyManager;
import unnamed.StartupPresenter;

/**
 * 启动页：隐私协议 → 权限 → 默认城市与启动配置 → 开屏广告 → 首页
 */
public class LaunchActivity extends AbstractStartActivity {

    /**
     * onRequestPermissionsResult ignores results that carry any other request code.
     */
    public static final int REQUEST_PERMISSIONS = 100;

    /**
     * Each permission is checked on its own. A device granting fine but not coarse location puts
     * coarse in the denied list.
     */
    public static final String[] PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    public StartupView startupView;
    public View loadingView;
    /**
     * Set by openHome so later calls do nothing.
     */
    public boolean homeOpened;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are looked up before checkPrivacy starts the chain that later uses loadingView and
        // startupView.
        setContentView(R.layout.activity_launch);
        startupView = findViewById(R.id.startupview);
        loadingView = findViewById(R.id.loading_view);
        PrivacyManager.getInstance().checkPrivacy(this, new StartupPresenter(this));
    }

    /**
     * 已同意隐私协议：申请权限，结果由 LaunchPermissionCallback 交回 continueLaunch
     */
    @Override
    public void jumpToHome() {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
                granted.add(permission);
            } else {
                denied.add(permission);
            }
        }
        // With nothing missing, no system dialog is shown and the callback gets true at once.
        // Example: fine granted and coarse denied means only coarse is requested.
        if (denied.isEmpty()) {
            new LaunchPermissionCallback(this).onResult(true, granted, denied);
        } else {
            ActivityCompat.requestPermissions(this, denied.toArray(new String[0]), REQUEST_PERMISSIONS);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_PERMISSIONS) {
            return;
        }
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        // Rechecks the live state of every listed permission instead of reading grantResults, so
        // both lists always cover all PERMISSIONS. If only coarse was requested and is now
        // granted, the already-granted fine location also lands in granted, and the result is
        // true.
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
                granted.add(permission);
            } else {
                denied.add(permission);
            }
        }
        new LaunchPermissionCallback(this).onResult(denied.isEmpty(), granted, denied);
    }

    /**
     * 权限结果已返回：保存默认城市，拉取启动配置（结果回到 onStartComplete）
     */
    public void continueLaunch() {
        // Only the first entry of the default-city array is used. An empty array would throw
        // ArrayIndexOutOfBoundsException.
        String[] cityNames = getResources().getStringArray(com.obraren.weather.R.array.default_city_name);
        CityRepository.getInstance(this).queryCitiesByArgs(new String[]{cityNames[0]}, new CityLocationCallback(this));
        // Called right after the query is issued; this method does not wait for
        // CityLocationCallback.
        startInit(this);
    }

    /**
     * 启动配置与审核状态已确定：展示开屏广告，结束后进入首页
     */
    @Override
    public void onStartComplete(boolean success) {
        // The success flag is not consulted, so the ad step runs either way.
        hideLoading();
        // The callback is set before startAd so it is in place whenever the ad ends.
        startupView.setFinishCallback(new Runnable() {
            @Override
            public void run() {
                openHome();
            }
        });
        startupView.startAd();
    }

    public void hideLoading() {
        loadingView.setVisibility(View.GONE);
    }

    public void openHome() {
        // StartupView may signal finish more than once. This guard keeps MainActivity from being
        // started twice.
        if (homeOpened) {
            return;
        }
        homeOpened = true;
        startActivity(new Intent(this, MainActivity.class));
        // Finishing removes the launch screen, so Back from home does not return to it.
        finish();
    }
}
