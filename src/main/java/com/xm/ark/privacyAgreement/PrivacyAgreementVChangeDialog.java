/*
 * Shows a dialog that the user cannot cancel, with one fixed layout, a title and a description
 * ending in a clickable policy link. Agree only tracks the tap and dismisses the dialog without
 * animation. Disagree opens a PrivacyAgreementAgainDialog with scene 4: agreeing there dismisses
 * this dialog, and declining does nothing, which leaves this dialog showing so the user can choose
 * again. Unlike PrivacyAgreementDialog it has no callback fields, so callers are told nothing
 * about the choice.
 */
package com.xm.ark.privacyAgreement;

import android.graphics.Color;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SpanUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.R;
import com.xm.ark.base.dialog.AnimationDialog;
import com.xm.ark.base.services.ISupportService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.utils.device.AppUtils;

import unnamed.AppHelper;
import unnamed.StringDecoder;

public class PrivacyAgreementVChangeDialog extends AnimationDialog {

    protected PrivacyAgreementVChangeDialog() {
        super(null);
    }

    public static final int defaultValue = 0;

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_privacy_agreement_v_change_layout;
    }

    @Override
    public void init() {
        setCancelable(false);
        TextView descTV = findViewById(R.id.tv_desc);
        AppUtils.getAppName(getContext(), getContext().getPackageName());
        ((TextView) findViewById(R.id.tv_title)).setText(StringDecoder.decode(""));
        TextView detailTV = findViewById(R.id.tv_detail);
        if (!TextUtils.isEmpty(null)) {
            detailTV.setText(Html.fromHtml(null));
        }

        // The description is plain text followed by one linked segment. The link opens the policy
        // page, sends (3,2) to trackCountEvent and takes its colour from a string parsed with
        // Color.parseColor each time it is drawn.
        SpannableStringBuilder descSSB = SpanUtils.with(null)
                .append(StringDecoder.decode(""))
                .create();
        descSSB.append(SpanUtils.with(descTV).append(StringDecoder.decode("")).setClickSpan(new ClickableSpan() {
            @Override
            @SensorsDataInstrumented
            public void onClick(@NonNull View widget) {
                AppHelper.trackCountEvent(3,2);
                ModuleService.getService(ISupportService.class).launchPolicyPage(getContext());
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor(StringDecoder.decode("")));
            }
        }).create());
        descTV.setText(descSSB);

        findViewById(R.id.agree).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // 点击同意
                AppHelper.trackIntPair(3, 1);
                // Agreeing only dismisses the dialog; nothing else is stored or called besides the
                // tracking.
                dismissNoAnimation();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        findViewById(R.id.disagree).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // 点击拒绝
                AppHelper.trackIntPair(3, 2);
                // Scene 4 sets this flow apart from the first-time dialog, which uses 2, and the
                // value is read back through dialog.scene after show().
                PrivacyAgreementAgainDialog dialog = new PrivacyAgreementAgainDialog(v.getContext(), 4);
                dialog.agreeCallback = () -> {
                    // 点击同意
                    dismissNoAnimation();
                };
                // The empty callback leaves this dialog open beneath, so the user is back at the
                // agree and disagree buttons.
                dialog.disagreeCallback = () -> {
                    // 点击拒绝
                };
                dialog.show();
                AppHelper.trackIntEvent(dialog.scene);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }
}
