/*
 * Click listener that closes the about-us screen it was built with, then reports the clicked view
 * to the analytics auto-tracker.
 */
package unnamed;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.obraren.weather.setting.AboutUsActivity;

public final class AboutUsCloseListener
  implements View.OnClickListener
{
  public final AboutUsActivity activity;
  
  public AboutUsCloseListener(AboutUsActivity paramAboutUsActivity)
  {
    this.activity = paramAboutUsActivity;
  }
  
  @Override
  public final void onClick(View paramView)
  {
    this.activity.finish();
    // Tracking runs after finish() is requested, so the click is still recorded.
    SensorsDataAutoTrackHelper.trackViewOnClick(paramView);
  }
}
