/*
 * Shows a settings screen whose rows are turned on or off by a SettingBean passed in the launching
 * intent, falling back to a default bean in which every row is shown. onCreate reads the stored
 * notification flag, finds each view, wires the clickable ones to this activity and applies the
 * bean's visibility flags. onClick routes each view id to a page launcher or an AdSdkCore action,
 * flips and stores the notification flag for the switch, and reports every click to the Sensors
 * Data tracker at the end.
 */
package com.xm.ark.support.functions.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.base.BaseActivity;
import com.xm.ark.base.logout.LogoutUiStyle;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;
import com.xm.ark.support.R;
import com.xm.ark.support.functions.FunctionEntrance;
import com.xm.ark.utils.StatusBarUtil;

import unnamed.AdSdkCore;
import unnamed.StringDecoder;

public class SettingActivity extends BaseActivity implements View.OnClickListener {
    public ImageView backButton;
    public RelativeLayout notificationPanel;
    public RelativeLayout privacyPanel;
    public RelativeLayout userTermPanel;
    public RelativeLayout sdkListPanel;
    public RelativeLayout permissionPanel;
    public RelativeLayout rollbackPanel;
    public RelativeLayout feedbackPanel;
    public TextView logoutAccount;
    public ImageView notificationSwitch;
    public RelativeLayout userDataPanel;
    /**
     * Preference store opened in onCreate; it holds the notification flag under one decoded key.
     */
    public SharePrefenceUtils prefs;

    public SettingBean settingBean;
    /**
     * Current notification state, loaded in onCreate with false as default and flipped by the
     * switch.
     */
    public boolean notificationOn;
    /**
     * Index 0 is the on image and index 1 the off image; updateSwitchImage picks one by
     * notificationOn.
     */
    public static int[] switchImages = {R.mipmap.scenesdk_setting_switch_on, R.mipmap.scenesdk_setting_switch_off};

    /**
     * Intent extra key under which callers put a SettingBean.
     */
    public static final String SETTING_CONFIG = StringDecoder.decode("");

    /**
     * Needs notificationSwitch to be bound, so it must only run after onCreate has found the
     * views.
     */
    public final void updateSwitchImage() {
        notificationSwitch.setImageResource(notificationOn ? switchImages[0] : switchImages[1]);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        int id = view.getId();
        // Each id maps to one action; an id not listed here does nothing but still reaches the
        // tracking call.
        if (id == R.id.setting_back) {
            finish();
        } else if (id == R.id.privacy_panel) {
            FunctionEntrance.launchPolicyPage(this);
        } else if (id == R.id.user_term_panel) {
            FunctionEntrance.launchAgreementPage(this);
        } else if (id == R.id.sdk_list_panel) {
            FunctionEntrance.relyThirdSDKPage(this);
        } else if (id == R.id.permission_panel) {
            FunctionEntrance.appPermissionsPage(this);
        } else if (id == R.id.rollback_panel) {
            AdSdkCore.showPrivacyDialog(this);
        } else if (id == R.id.feedback_panel) {
            FunctionEntrance.launchUserFeedBackActivity(this);
        } else if (id == R.id.setting_logout_account) {
            AdSdkCore.handleLogoutAccount(this);
        } else if (id == R.id.setting_open_notification) {
            // Flag, image and stored value change together, so the switch shows the saved state on
            // the next launch.
            notificationOn = !notificationOn;
            updateSwitchImage();
            prefs.putBoolean(StringDecoder.decode(""), notificationOn);
        } else if (id == R.id.user_data_panel) {
            FunctionEntrance.launchUserDataList(this);
        }
        // Runs after every branch, including finish(), so each click is still tracked.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setTranslate(this, false);
        setContentView(R.layout.sceneadsdk_support_activity_setting);

        prefs = new SharePrefenceUtils(AdSdkCore.getAppContext(), StringDecoder.decode(""));
        // With false as default the notification switch starts off until the user turns it on.
        notificationOn = prefs.getBoolean(StringDecoder.decode(""), false);

        // A missing extra yields null here, which the next lines replace with a default bean.
        settingBean = (SettingBean) this.getIntent().getSerializableExtra(SETTING_CONFIG);
        if (settingBean == null) {
            settingBean = new SettingBean();
        }

        backButton = (ImageView) findViewById(R.id.setting_back);
        notificationPanel = (RelativeLayout) findViewById(R.id.notification_panel);
        privacyPanel = (RelativeLayout) findViewById(R.id.privacy_panel);
        userTermPanel = (RelativeLayout) findViewById(R.id.user_term_panel);
        sdkListPanel = (RelativeLayout) findViewById(R.id.sdk_list_panel);
        permissionPanel = (RelativeLayout) findViewById(R.id.permission_panel);
        rollbackPanel = (RelativeLayout) findViewById(R.id.rollback_panel);
        feedbackPanel = (RelativeLayout) findViewById(R.id.feedback_panel);
        logoutAccount = (TextView) findViewById(R.id.setting_logout_account);
        // Under the InfoClear logout style the logout row gets a different decoded label.
        if (AdSdkCore.getLogoutStyle() == LogoutUiStyle.InfoClear) {
            logoutAccount.setText(StringDecoder.decode(""));
        }
        notificationSwitch = (ImageView) findViewById(R.id.setting_open_notification);
        userDataPanel = (RelativeLayout) findViewById(R.id.user_data_panel);

        // notificationPanel gets no listener; notification clicks come only from
        // notificationSwitch.
        backButton.setOnClickListener(this);
        privacyPanel.setOnClickListener(this);
        userTermPanel.setOnClickListener(this);
        sdkListPanel.setOnClickListener(this);
        permissionPanel.setOnClickListener(this);
        rollbackPanel.setOnClickListener(this);
        feedbackPanel.setOnClickListener(this);
        logoutAccount.setOnClickListener(this);
        notificationSwitch.setOnClickListener(this);
        userDataPanel.setOnClickListener(this);

        // 配置生效
        notificationPanel.setVisibility(settingBean.isShowPushMessage() ? View.VISIBLE : View.GONE);
        // Each row is VISIBLE when its bean flag is true and GONE otherwise, so hidden rows take
        // no space; e.g. setShowFeedback(false) removes the feedback row.
        privacyPanel.setVisibility(settingBean.isShowPrivacy() ? View.VISIBLE : View.GONE);
        userTermPanel.setVisibility(settingBean.isShowUserTerm() ? View.VISIBLE : View.GONE);
        sdkListPanel.setVisibility(settingBean.isShowSDKList() ? View.VISIBLE : View.GONE);
        permissionPanel.setVisibility(settingBean.isShowPermission() ? View.VISIBLE : View.GONE);
        rollbackPanel.setVisibility(settingBean.isShowRollback() ? View.VISIBLE : View.GONE);
        feedbackPanel.setVisibility(settingBean.isShowFeedback() ? View.VISIBLE : View.GONE);
        logoutAccount.setVisibility(settingBean.isShowLogoutAccount() ? View.VISIBLE : View.GONE);
        userDataPanel.setVisibility(settingBean.isUserDataList() ? View.VISIBLE : View.GONE);

        // The switch image is set only when the push row is shown; otherwise it stays as the
        // layout left it.
        if (settingBean.isShowPushMessage()) {
            updateSwitchImage();
        }
    }

}
