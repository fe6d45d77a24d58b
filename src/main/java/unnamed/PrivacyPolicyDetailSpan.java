/*
 * Clickable span in the privacy re-confirmation dialog text. A tap records a count event for the
 * dialog's scene, opens the policy page through the ISupportService module service, and reports
 * the click to Sensors analytics.
 */
package unnamed;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.base.services.ISupportService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.privacyAgreement.PrivacyAgreementAgainDialog;

public class PrivacyPolicyDetailSpan extends ClickableSpan {
    public final PrivacyAgreementAgainDialog dialog;

    public PrivacyPolicyDetailSpan(PrivacyAgreementAgainDialog privacyAgreementAgainDialog) {
        this.dialog = privacyAgreementAgainDialog;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(@NonNull View view) {
        // Counts the click under the dialog's scene with the value 2 before leaving for the policy
        // page.
        AppHelper.trackCountEvent(this.dialog.scene, 2);
        ((ISupportService) ModuleService.getService(ISupportService.class)).launchPolicyPage(this.dialog.getContext());
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void updateDrawState(@NonNull TextPaint textPaint) {
        super.updateDrawState(textPaint);
        // Keeps the base ClickableSpan styling from super, then replaces only the text color with
        // one parsed from a decoded string.
        textPaint.setColor(Color.parseColor(StringDecoder.decode("")));
    }
}
