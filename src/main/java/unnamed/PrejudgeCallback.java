/*
 * Receives the PrejudgeNatureBean result of a nature-traffic prejudgment.
 */
package unnamed;

import com.xm.ark.deviceActivate.PrejudgeNatureBean;

/**
 * 自然量预判断（归因）结果回调
 */
public interface PrejudgeCallback {
    void onResult(PrejudgeNatureBean bean);
}
