/*
 * Shows the account logout status screen, picking a "logging out" panel or a "logged out" panel
 * from a flag stored in shared preferences. The chosen panel's description is filled with the
 * stored logout time. When the SDK logout style is InfoClear, the titles, the cancel description
 * and the cancel button get alternative decoded text. Each button gets a listener class built with
 * this activity, and the back key is ignored.
 */
package com.xm.ark.adcore.logout;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.xm.ark.R;
import com.xm.ark.base.BaseActivity;
import com.xm.ark.base.logout.LogoutUiStyle;
import com.xm.ark.base.utils.TextViewUtils;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;

import unnamed.AdSdkCore;
import unnamed.DateFormatUtil2;
import unnamed.LogoutConfirmListener;
import unnamed.LogoutHintClickListener;
import unnamed.LogoutClickListener;
import unnamed.LogoutHintClickListener2;
import unnamed.LogoutHintClickListener3;
import unnamed.StringDecoder;

/**
 * The three panel fields are public and stay null until onCreate runs findViewById on the inflated
 * layout.
 */
public class LogoutHintActivity extends BaseActivity {


    public static final int DEFAULT_STATE = 0;
    public View cancelConfirmView;
    public View loggingOutView;
    public View loggedOutView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logout_hint_sceneadsdk);

        // Only the logging-out or logged-out panel is made visible below. The cancel-confirm
        // panel's visibility is never set here, so it keeps its layout default.
        loggingOutView = findViewById(R.id.view_logouting);
        loggedOutView = findViewById(R.id.view_logouted);
        cancelConfirmView = findViewById(R.id.view_cancel_confirm);

        TextView loggingOutTitle = (TextView) findViewById(R.id.tv_logouting_title);
        TextView loggedOutTitle = (TextView) findViewById(R.id.tv_logouted_title);
        // Only InfoClear swaps in the decoded titles and cancel description; every other style
        // keeps the layout's own text.
        if (AdSdkCore.getLogoutStyle() == LogoutUiStyle.InfoClear) {
            // 信息清理风格
            loggingOutTitle.setText(StringDecoder.decode(""));
            loggedOutTitle.setText(StringDecoder.decode(""));
            TextView cancelDesc = (TextView) findViewById(R.id.tv_cancel_desc);
            cancelDesc.setText(StringDecoder.decode(""));
            TextViewUtils.setTextMedium(cancelDesc);
        }
        // Medium weight is applied to these titles in every style, while the cancel description
        // gets it only in the InfoClear branch above.
        TextViewUtils.setTextMedium(loggingOutTitle);
        TextViewUtils.setTextMedium(loggedOutTitle);
        TextViewUtils.setTextMedium((TextView) findViewById(R.id.tv_cancel_confirm_title));

        // Each listener receives this activity, so all button actions act on this instance.
        findViewById(R.id.btn_logouting_exit).setOnClickListener(new LogoutClickListener(this));
        TextView loggingCancelButton = (TextView) findViewById(R.id.btn_logouting_cancel);
        if (AdSdkCore.getLogoutStyle() == LogoutUiStyle.InfoClear) {
            // 信息清理风格
            loggingCancelButton.setText(StringDecoder.decode(""));
        }
        loggingCancelButton.setOnClickListener(new LogoutHintClickListener3(this));


        // The two cancel-confirm panel buttons, one to back out and one to confirm.
        findViewById(R.id.btn_cancel_cancel).setOnClickListener(new LogoutHintClickListener2(this));
        findViewById(R.id.btn_cancel_ok).setOnClickListener(new LogoutHintClickListener(this));


        findViewById(R.id.btn_logouted_exit).setOnClickListener(new LogoutConfirmListener(this));

        // The flag defaults to false, so a missing stored value shows the logged-out panel rather
        // than the logging-out one.
        SharePrefenceUtils prefenceUtils = new SharePrefenceUtils(AdSdkCore.getAppContext(), StringDecoder.decode(""));
        boolean isLoggingOut = prefenceUtils.getBoolean(StringDecoder.decode(""), false);
        // Both branches below format this same timestamp with a decoded date pattern.
        long logoutTime = prefenceUtils.getLong(StringDecoder.decode(""));

        if (isLoggingOut) {
            // 正在注销中页面
            loggingOutView.setVisibility(View.VISIBLE);

            // Built as: decoded prefix, then the formatted logout time, then a style-specific
            // decoded pair split by a newline.
            StringBuffer buffer = new StringBuffer();
            buffer.append(StringDecoder.decode(""));
            buffer.append(DateFormatUtil2.formatDate(logoutTime, StringDecoder.decode("")));
            if (AdSdkCore.getLogoutStyle() == LogoutUiStyle.InfoClear) {
                // 信息清理风格
                buffer.append(StringDecoder.decode(""))
                        .append("\n")
                        .append(StringDecoder.decode(""));
            } else {
                // 个人信息注销风格
                buffer.append(StringDecoder.decode(""))
                                                                        .append("\n")
                        .append(StringDecoder.decode(""));
            }

            TextView loggingDesc = (TextView) findViewById(R.id.tv_logouting_desc);
            loggingDesc.setText(buffer);
        } else {
            // 注销完成页面
            loggedOutView.setVisibility(View.VISIBLE);

            // Built as: decoded prefix, then the formatted logout time, then one style-specific
            // decoded suffix with no line break.
            StringBuffer buffer = new StringBuffer();
            buffer.append(StringDecoder.decode(""));
            buffer.append(DateFormatUtil2.formatDate(logoutTime, StringDecoder.decode("")));
            if (AdSdkCore.getLogoutStyle() == LogoutUiStyle.InfoClear) {
                // 信息清理风格
                buffer.append(StringDecoder.decode(""));
            } else {
                // 个人信息注销风格
                buffer.append(StringDecoder.decode(""));
            }

            TextView loggedDesc = (TextView) findViewById(R.id.tv_logouted_desc);
            loggedDesc.setText(buffer);
        }

    }

    /**
     * Super is not called, so the default back handling never finishes this activity.
     */
    @Override
    public void onBackPressed() {
        // Back navigation is disabled on this screen
    }
}
