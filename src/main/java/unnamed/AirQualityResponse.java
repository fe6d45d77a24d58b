/*
 * Network callback for the air quality screen. On success it casts the result to RealTimeBean and
 * hides the fragment's loading dialog. It then picks the action bar background from the AQI
 * through WeatherResourceMapper, gives the adapter the data and the fragment's city code, and
 * refreshes it. On failure it only hides the dialog.
 */
package unnamed;

import com.obraren.tool.network.response.IResponse;
import com.obraren.weather.AirQualityFragment;
import com.obraren.weather.adapter.AirQualityAdapter;
import com.obraren.weather.model.bean.RealTimeBean;

public class AirQualityResponse implements IResponse {

    public final AirQualityFragment fragment;

    public AirQualityResponse(AirQualityFragment fragment) {
      this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object o) {
      RealTimeBean realTimeBean = (RealTimeBean) o;
      fragment.hideLoadingDialog();
      int backgroundRes = WeatherResourceMapper.getAirQualityBackground(realTimeBean.aqi);
      fragment.actionBar.setActionBarBackgroundResource(backgroundRes);
      AirQualityAdapter adapter = fragment.adapter;
      String cityCode = fragment.cityCode;
      adapter.setRealTimeData(realTimeBean);
      adapter.setLocationKey(cityCode);
      adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(String s, String s1) {
      fragment.hideLoadingDialog();
    }

  }
