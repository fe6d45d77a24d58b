/*
 * Shows the account agreement screen, setting the action bar title, hiding its underline and
 * wiring the back button to a close listener bound to this activity.
 */
package com.obraren.weather.setting;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obraren.common.view.CommonActionBar;
import com.obraren.tools.activity.BaseLoadingActivity;
import com.obraren.weather.R;

import unnamed.AccountAgreementCloseListener;
import unnamed.StringDecoder;

@Route(path = "/setting/AccountAgreementActivity")
public class AccountAgreementActivity extends BaseLoadingActivity {
    public CommonActionBar actionBar;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_agreement_activity);

        // Looked up only after setContentView, because findViewById searches the layout just
        // inflated.
        actionBar = findViewById(R.id.actionbar);
        actionBar.applyStatusBarPadding();
        actionBar.setTitle(StringDecoder.decode(""));
        actionBar.setUnderLineVisibility(View.GONE);
        actionBar.setBackButtonOnClickListener(new AccountAgreementCloseListener(this));

        actionBar.setBackButtonOnClickListener(new AccountAgreementCloseListener(this));
    }
}
