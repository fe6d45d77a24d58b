/*
 * Shows the account deletion screen in its not-agreed state: the check icon is fully transparent
 * and the logout button background is dimmed to 115 of 255 alpha. The back button, agreement text,
 * check icon and logout button each get a listener class constructed with this activity. The
 * agreed field starts false.
 */
package com.obraren.weather.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obraren.common.view.CommonActionBar;
import com.obraren.tools.activity.BaseLoadingActivity;
import com.obraren.tools.view.textview.RegularTextView;
import com.obraren.weather.R;

import unnamed.AccountToggleClickListener;
import unnamed.LogoutAgreementClickListener;
import unnamed.LogoutBackClickListener;
import unnamed.LogoutButtonClickListener;
import unnamed.StringDecoder;

@Route(path = "/setting/AccountLogoutActivity")
public class AccountLogoutActivity extends BaseLoadingActivity {

    public CommonActionBar actionBar;

    public ImageView checkIcon;

    public TextView agreementView;

    /**
     * Its background alpha is set directly, so the drawable is changed in place for this view.
     */
    public RegularTextView logoutButton;

    /**
     * 是否同意了账号注销协议
     */
    public boolean agreed;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_logout_activity);

        actionBar = findViewById(R.id.actionbar);
        checkIcon = findViewById(R.id.iv_check);
        agreementView = findViewById(R.id.tv_agreement);
        logoutButton = findViewById(R.id.tv_btn);

        actionBar.applyStatusBarPadding();
        actionBar.setTitle(StringDecoder.decode(""));
        actionBar.setUnderLineVisibility(View.GONE);

        // 隐藏勾选图标
        checkIcon.setImageAlpha(0);

        // 设置按钮背景透明度，使按钮不可用样式
        logoutButton.getBackground().setAlpha(115);

        // Must run after the four views are found, since bindListeners dereferences every one of
        // those fields.
        bindListeners();
        bindListeners();
    }

    /**
     * Each setter replaces the view's previous click listener, so a repeated call still leaves
     * exactly one listener per view.
     */
    public final void bindListeners() {
        actionBar.setBackButtonOnClickListener(new LogoutBackClickListener(this));
        agreementView.setOnClickListener(new LogoutAgreementClickListener(this));
        checkIcon.setOnClickListener(new AccountToggleClickListener(this));
        logoutButton.setOnClickListener(new LogoutButtonClickListener(this));
    }
}
