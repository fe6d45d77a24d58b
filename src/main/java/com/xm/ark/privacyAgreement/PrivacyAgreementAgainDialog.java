/*
 * Shows a non-cancelable second privacy confirmation that links to the agreement and the policy.
 * One of two layouts is used, picked by the privacy dialog style. Each button reports the dialog's
 * scene with a button code: 1 for agree, 2 for disagree and 3 for close. Agree dismisses the
 * dialog and runs agreeCallback, disagree runs disagreeCallback and then finishes every activity,
 * and close only dismisses. A null callback is skipped.
 */
package com.xm.ark.privacyAgreement;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.R;
import com.xm.ark.base.dialog.AnimationDialog;

import unnamed.PrivacyManager;
import unnamed.AppHelper;
import unnamed.PrivacyLinkSpan;
import unnamed.StringDecoder;
import unnamed.PrivacyPolicyDetailSpan;
import unnamed.PrivacyAgreementClickableSpan;
import unnamed.PrivacyPolicySpan;

public class PrivacyAgreementAgainDialog extends AnimationDialog {
    public Runnable disagreeCallback;
    public Runnable agreeCallback;
    /**
     * The opener passes in this scene, and it is reported with each button press; the back dialog
     * uses 6.
     */
    public int scene;

    public PrivacyAgreementAgainDialog(@NonNull Context context, int scene) {
        super(context);
        this.scene = scene;
    }

    @Override
    public int getLayoutResource() {
        // init checks the same style to choose between tv_desc and tv_detail, and each id is
        // looked up in the layout picked here. Both checks must stay in step, or findViewById
        // could return null.
        if (PrivacyManager.getInstance().getPrivacyDialogStyle() == 0) {
            return R.layout.dialog_privacy_agreement_again_layout;
        } else {
            return R.layout.dialog_privacy_agreement_v_change_green_layout;
        }
    }

    @Override
    public void init() {
        setCancelable(false);
        if (PrivacyManager.getInstance().getPrivacyDialogStyle() == 0) {
            TextView descTv = findViewById(R.id.tv_desc);
            // The text is built in five parts: plain prefix, first clickable link, plain middle,
            // second clickable link and plain suffix. Each link span receives this dialog.
            SpannableStringBuilder style = SpanUtils.with(null)
                    .append(StringDecoder.decode("")).create();
            style.append(SpanUtils.with(descTv)
                    .append(StringDecoder.decode(""))
                    .setClickSpan(new PrivacyAgreementClickableSpan(this))
                    .create()).append(StringDecoder.decode("")).append(SpanUtils.with(descTv)
                    .append(StringDecoder.decode(""))
                    .setClickSpan(new PrivacyPolicySpan(this))
                    .create()).append(StringDecoder.decode(""));
            descTv.setText(style);
        } else {
            // Uses the same five-part text as above, but with the link spans for the other style.
            TextView descTv = findViewById(R.id.tv_detail);
            SpannableStringBuilder style = SpanUtils.with(null)
                    .append(StringDecoder.decode("")).create();
            style.append(SpanUtils.with(descTv)
                    .append(StringDecoder.decode(""))
                    .setClickSpan(new PrivacyLinkSpan(this))
                    .create()).append(StringDecoder.decode("")).append(SpanUtils.with(descTv)
                    .append(StringDecoder.decode(""))
                    .setClickSpan(new PrivacyPolicyDetailSpan(this))
                    .create()).append(StringDecoder.decode(""));
            descTv.setText(style);
        }
        findViewById(R.id.agree).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                AppHelper.trackIntPair(scene, 1);
                // The dialog is dismissed before the callback runs, so a chained callback, such as
                // the back dialog's, can close its own dialog next.
                dismissNoAnimation();
                if (agreeCallback != null) {
                    agreeCallback.run();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        findViewById(R.id.disagree).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                AppHelper.trackIntPair(scene, 2);
                // This dialog is not dismissed here. The callback runs first, and then every
                // activity is finished.
                if (disagreeCallback != null) {
                    disagreeCallback.run();
                }
                ActivityUtils.finishAllActivities();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                AppHelper.trackIntPair(scene, 3);
                // Closes with animation and runs neither callback, so the opener receives no
                // result.
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

}
