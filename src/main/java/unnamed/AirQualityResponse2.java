/*
 * Network callback for the air-quality ranking: both outcomes dismiss the activity's loading
 * dialog, and on success the returned data is passed to refreshRanking with the activity's current
 * isSorted flag.
 */
package unnamed;

import com.obraren.tool.network.response.IResponse;
import com.obraren.weather.AirQualityTopActivity;

import java.util.List;

public class AirQualityResponse2 implements IResponse {
  @Override
  public void onFailure(String code, String message) {
    activity.hideLoadingDialog();
  }

  @Override
  public void onSuccess(Object data) {
    // The payload is cast without a check, so a non-List result throws ClassCastException.
    List list = (List) data;
    activity.hideLoadingDialog();
    AirQualityTopActivity owner = activity;
    owner.refreshRanking(list, owner.isSorted);
  }

  public AirQualityResponse2(AirQualityTopActivity activity) {
    this.activity = activity;
  }

  public final AirQualityTopActivity activity;
}
