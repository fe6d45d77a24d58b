/*
 * A click handler that dismisses the stored IdiomAnswerRuleDialog and then reports the click
 * through SensorsDataAutoTrackHelper.trackViewOnClick, so each tap both closes the dialog and is
 * tracked.
 */
package unnamed;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.xm.ark.support.functions.idiom_answer.view.IdiomAnswerRuleDialog;

public final class RuleDialogClickListener
  implements View.OnClickListener
{
  public final IdiomAnswerRuleDialog dialog;
  
  public RuleDialogClickListener(IdiomAnswerRuleDialog dialog)
  {
    this.dialog = dialog;
  }
  
  @Override
  public final void onClick(View view)
  {
    dialog.dismiss();
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }
}
