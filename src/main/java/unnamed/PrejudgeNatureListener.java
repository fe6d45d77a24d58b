/*
 * Implements AttributionController.ClientCallback; instances are created with a
 * PrejudgeNatureHelper.ResultHandler and a PrejudgeNatureBean.
 */
package unnamed;

import com.xm.ark.deviceActivate.PrejudgeNatureBean;

public class PrejudgeNatureListener implements AttributionController.ClientCallback {
    public PrejudgeNatureListener(PrejudgeNatureHelper.ResultHandler handler, PrejudgeNatureBean prejudgeNatureBean) {

    }
}
