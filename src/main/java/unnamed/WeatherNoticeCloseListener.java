/*
 * Click listener that closes the weather notice screen it was built with, then reports the clicked
 * view to the analytics auto-tracker.
 */
package unnamed;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.obraren.weather.setting.WeatherNoticeActivity;

public final class WeatherNoticeCloseListener
  implements View.OnClickListener
{
  public final WeatherNoticeActivity activity;
  
  public WeatherNoticeCloseListener(WeatherNoticeActivity paramWeatherNoticeActivity)
  {
    this.activity = paramWeatherNoticeActivity;
  }
  
  @Override
  public final void onClick(View paramView)
  {
    this.activity.finish();
    // Tracking runs after finish() is requested, so the click is recorded even though the screen
    // is closing.
    SensorsDataAutoTrackHelper.trackViewOnClick(paramView);
  }
}
