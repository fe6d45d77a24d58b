/*
 * Pushes a successful 15-day forecast list into the air-quality page's adapter and redraws the
 * list. A failure is ignored, so the previous list stays on screen.
 */
package unnamed;

import com.obraren.tool.network.response.IResponse;
import com.obraren.weather.AirQualityActivity;
import com.obraren.weather.adapter.AirQualityAdapter;
import com.obraren.weather.model.bean.Forecast15DayBean;

import java.util.List;

/**
 * 空气质量页的15天预报：交给列表显示
 */
public class ForecastResponseHandler implements IResponse<List<Forecast15DayBean>> {

    public final AirQualityActivity activity;

    public ForecastResponseHandler(AirQualityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<Forecast15DayBean> forecasts) {
        AirQualityAdapter adapter = activity.adapter;
        adapter.setForecastList(forecasts);
        // A full redraw is used because the adapter's list is replaced as a whole rather than
        // edited item by item.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(String code, String msg) {
    }
}
