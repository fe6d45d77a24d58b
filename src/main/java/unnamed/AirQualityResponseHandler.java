/*
 * Callback for the real-time air-quality request of AirQualityActivity. On both outcomes it hides
 * the loading dialog. On success it also recolors the action bar by AQI, gives the data and the
 * activity's city name to the adapter, and refreshes the adapter.
 */
package unnamed;

import com.obraren.tool.network.response.IResponse;
import com.obraren.weather.AirQualityActivity;
import com.obraren.weather.adapter.AirQualityAdapter;
import com.obraren.weather.model.bean.RealTimeBean;

public class AirQualityResponseHandler implements IResponse<RealTimeBean> {

    public final AirQualityActivity activity;

    public AirQualityResponseHandler(AirQualityActivity act) {
        activity = act;
    }

    @Override
    public void onFailure(String code, String msg) {
        activity.hideLoadingDialog();
    }

    @Override
    public void onSuccess(RealTimeBean data) {
        String tag = AirQualityActivity.class.getSimpleName();
        activity.hideLoadingDialog();
        // 按AQI切换标题栏背景
        int backgroundRes = WeatherResourceMapper.getAirQualityBackground(data.aqi);
        activity.actionBar.setActionBarBackgroundResource(backgroundRes);
        AirQualityAdapter adapter = activity.adapter;
        String cityName = activity.cityName;
        // The data and the city name are both set before notifyDataSetChanged, so the redraw sees
        // them together.
        adapter.setRealTimeData(data);
        adapter.setCityName(cityName);
        adapter.notifyDataSetChanged();
    }
}
