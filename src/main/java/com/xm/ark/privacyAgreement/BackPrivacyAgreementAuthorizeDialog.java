/*
 * Shows a non-cancelable two-button privacy prompt and reports the outcome through two public
 * callbacks, which the caller sets before a button is pressed. Agree opens a second confirmation
 * dialog and chains its callbacks to this one. Disagree closes this dialog directly.
 */
package com.xm.ark.privacyAgreement;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.R;
import com.xm.ark.base.dialog.AnimationDialog;

import unnamed.AppHelper;

public class BackPrivacyAgreementAuthorizeDialog extends AnimationDialog {
    // Runs after the dialog is dismissed, both on agreeing in the follow-up dialog and on declining here
    public Runnable agreeCallback;
    // Runs when the follow-up dialog is declined
    public Runnable disagreeCallback;

    public BackPrivacyAgreementAuthorizeDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_back_privacy_agreement_authorize_layout;
    }

    @Override
    public void init() {
        // Back presses and outside taps cannot close this dialog, so only its two buttons do.
        setCancelable(false);
        findViewById(R.id.agree).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Reports scene 5 with button code 1. This follows the same scene and button
                // pairing the follow-up dialog reports with its own scene.
                AppHelper.trackIntPair(5, 1);
                // This dialog stays open beneath the follow-up dialog, which is created with scene
                // 6.
                PrivacyAgreementAgainDialog dialog = new PrivacyAgreementAgainDialog(v.getContext(), 6);
                dialog.agreeCallback = new Runnable() {
                    @Override
                    public void run() {
                        // The follow-up dialog has already dismissed itself before this runs.
                        // Agreeing there therefore closes both dialogs, and then the caller's
                        // agreeCallback runs.
                        dismissNoAnimation();
                        if (agreeCallback != null) {
                            agreeCallback.run();
                        }
                    }
                };
                // Declining in the follow-up dialog does not dismiss this one. After this callback
                // runs, the follow-up dialog finishes every activity.
                dialog.disagreeCallback = new Runnable() {
                    @Override
                    public void run() {
                        if (disagreeCallback != null) {
                            disagreeCallback.run();
                        }
                    }
                };
                dialog.show();
                // Reports the follow-up dialog's scene, 6, once that dialog is shown.
                AppHelper.trackIntEvent(dialog.scene);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        findViewById(R.id.disagree).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Reports button code 2 for scene 5.
                AppHelper.trackIntPair(5, 2);
                dismissNoAnimation();
                if (agreeCallback != null) {
                    agreeCallback.run();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }
}
