/*
 * Clickable policy link inside the privacy re-confirmation dialog. A tap counts an event for the
 * dialog's scene, opens the policy page through ISupportService, and reports the click to Sensors
 * analytics.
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

public class PrivacyPolicySpan extends ClickableSpan {

    public final PrivacyAgreementAgainDialog dialog;

    public PrivacyPolicySpan(PrivacyAgreementAgainDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(@NonNull View widget) {
        // Records the count with the value 2 under the scene of the dialog that hosts this span.
        AppHelper.trackCountEvent(dialog.scene, 2);

        ModuleService.getService(ISupportService.class).launchPolicyPage(dialog.getContext());
        SensorsDataAutoTrackHelper.trackViewOnClick(widget);
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        super.updateDrawState(ds);
        // Only the color changes after super's styling; the color string comes from
        // StringDecoder.o0O0o0oO.
        ds.setColor(Color.parseColor(StringDecoder.o0O0o0oO("")));
    }
}
