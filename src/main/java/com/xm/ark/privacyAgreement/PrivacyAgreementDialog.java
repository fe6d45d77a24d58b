/*
 * Shows a privacy consent dialog that the user cannot cancel. It picks one of two layouts from
 * PrivacyManager's dialog style and fills a title and a detail text with clickable agreement and
 * policy links. Agree reports an event with the PrivacyManager session id, dismisses the dialog
 * without animation and then runs onAgreeCallback. Disagree leaves this dialog open and shows a
 * PrivacyAgreementAgainDialog (scene 2): agreeing there closes this dialog and runs
 * onAgreeCallback, and declining runs onDisagreeCallback. The callback fields are read only at
 * click time, so they can be assigned any time before the user taps.
 */
package com.xm.ark.privacyAgreement;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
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
import com.xm.ark.base.utils.MMKVUtils;
import com.xm.ark.base.utils.device.AppUtils;

import unnamed.AppHelper;
import unnamed.AdSdkCore;
import unnamed.PrivacyManager;
import unnamed.StatisticsReporter;
import unnamed.StringDecoder;

public class PrivacyAgreementDialog extends AnimationDialog {
    /**
     * Both callbacks may stay null; every call site checks for null before running them.
     */
    public Runnable onAgreeCallback;
    public Runnable onDisagreeCallback;

    public PrivacyAgreementDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutResource() {
        // Style 0 picks the default layout and any other value picks the green one. init tests the
        // same condition, so each branch there looks up only ids that exist in its own layout, and
        // only the style 0 branch needs tv_desc.
        if (PrivacyManager.getInstance().getPrivacyDialogStyle() == 0) {
            return R.layout.dialog_privacy_agreement_layout;
        } else {
            return R.layout.dialog_privacy_agreement_green_layout;
        }
    }

    @SuppressLint("")
    @Override
    public void init() {
        // With cancel disabled, neither Back nor a touch outside closes the dialog, so the user
        // has to press one of the two buttons.
        setCancelable(false);
        if (PrivacyManager.getInstance().getPrivacyDialogStyle() == 0) {
            TextView descTV = findViewById(R.id.tv_desc);
            AppUtils.getAppName(getContext(), getContext().getPackageName());
            ((TextView) findViewById(R.id.tv_title)).setText(StringDecoder.decode(""));
            TextView detailTV = findViewById(R.id.tv_detail);
            // The second argument becomes the colour of both links and is parsed by
            // Color.parseColor each time a link is drawn.
            detailTV.setText(buildAgreementText(detailTV, StringDecoder.decode("")));
            descTV.setText(StringDecoder.decode(""));
        } else {
            AppUtils.getAppName(getContext(), getContext().getPackageName());
            ((TextView) findViewById(R.id.tv_title)).setText(StringDecoder.decode(""));
            TextView detailTV = findViewById(R.id.tv_detail);
            detailTV.setText(buildAgreementText(detailTV, StringDecoder.decode("")));
        }

        findViewById(R.id.agree).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                AppHelper.trackIntPair(1,1);
                StatisticsReporter.Holder.INSTANCE.reportEvent(StringDecoder.decode(""),StringDecoder.decode(""), PrivacyManager.getInstance().getSessionId());
                // The dialog is dismissed before onAgreeCallback runs, so the callback finds it
                // already closed.
                dismissNoAnimation();
                if (onAgreeCallback != null) {
                    onAgreeCallback.run();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        findViewById(R.id.disagree).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                AppHelper.trackIntPair(1,2);
                StatisticsReporter.Holder.INSTANCE.reportEvent(StringDecoder.decode(""),StringDecoder.decode(""), PrivacyManager.getInstance().getSessionId());
                // This dialog is not dismissed here, so it stays underneath the second dialog and
                // must be closed by one of that dialog's callbacks.
                PrivacyAgreementAgainDialog dialog = new PrivacyAgreementAgainDialog(v.getContext(), 2);
                dialog.agreeCallback = new Runnable() {
                    @Override
                    public void run() {
                        // Agreeing in the second dialog closes this one as well and then follows
                        // the same onAgreeCallback path as the direct agree button.
                        StatisticsReporter.Holder.INSTANCE.reportEvent(StringDecoder.decode(""),StringDecoder.decode(""), PrivacyManager.getInstance().getSessionId());
                        // 点击同意
                        dismissNoAnimation();
                        if (onAgreeCallback != null) {
                            onAgreeCallback.run();
                        }
                    }
                };
                dialog.disagreeCallback = new Runnable() {
                    @Override
                    public void run() {
                        // Here this dialog is not dismissed, so it is left to onDisagreeCallback
                        // to decide what happens to it.
                        StatisticsReporter.Holder.INSTANCE.reportEvent(StringDecoder.decode(""),StringDecoder.decode(""), PrivacyManager.getInstance().getSessionId());
                        // 点击拒绝
                        if (onDisagreeCallback != null) {
                            onDisagreeCallback.run();
                        }
                    }
                };
                dialog.show();
                // dialog.scene is read after show(), and the value given to the constructor here
                // is 2.
                AppHelper.trackIntEvent(dialog.scene);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Builds the body text: an intro with the app name, a company line only when sceneAdParams has
     * a non-empty company name, a stored MMKV string followed by a newline only when it is
     * non-empty, and then the text with two clickable links. The TextView is passed to SpanUtils
     * only for the linked segments, and the caller sets the returned builder as that view's text.
     */
    public final CharSequence buildAgreementText(TextView refreshUI, String linkColor) {
        String appName = AppUtils.getAppName(getContext(), getContext().getPackageName());
        // The read returns null when the key is absent, and the check below skips the line for
        // both null and empty values.
        String hourDate = MMKVUtils.mmkvWithID(StringDecoder.decode("")).decodeString(StringDecoder.decode(""), null);
        SpannableStringBuilder ssb = SpanUtils.with(null)
                .append(StringDecoder.decode("") + appName + StringDecoder.decode(""))
                .create();
        // The format receives appName first and the company name second.
        if (!TextUtils.isEmpty(AdSdkCore.sceneAdParams.getCompanyName())) {
            ssb.append(String.format(StringDecoder.decode(""), appName, AdSdkCore.sceneAdParams.getCompanyName()));
        }
        if (!TextUtils.isEmpty(hourDate)) {
            ssb.append(hourDate).append("\n");
        }
        // The first link opens the agreement page and sends (1,1) to trackCountEvent, while the
        // second opens the policy page and sends (1,2).
        ssb.append(StringDecoder.decode("")).append(SpanUtils.with(refreshUI).append(StringDecoder.decode("")).setClickSpan(new ClickableSpan() {
            @Override
            @SensorsDataInstrumented
            public void onClick(@NonNull View widget) {
                AppHelper.trackCountEvent(1,1);
                ModuleService.getService(ISupportService.class).launchAgreementPage(getContext());
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // super.updateDrawState applies the default link styling first, and this line then
                // replaces only the colour. Color.parseColor throws IllegalArgumentException when
                // it cannot parse the string, and that would happen while drawing.
                ds.setColor(Color.parseColor(linkColor));
            }
        }).create()).append(StringDecoder.decode("")).append(SpanUtils.with(refreshUI).append(StringDecoder.decode("")).setClickSpan(new ClickableSpan() {
            @Override
            @SensorsDataInstrumented
            public void onClick(@NonNull View widget) {
                AppHelper.trackCountEvent(1,2);
                ModuleService.getService(ISupportService.class).launchPolicyPage(getContext());
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor(linkColor));
            }
        }).create()).append(StringDecoder.decode(""));
        ssb.append(StringDecoder.decode(""));
        ssb.append(StringDecoder.decode(""));
        return ssb;
    }
}
