/*
 * Fills the real-time weather screen from a RealTimeBean when the request succeeds, or shows a
 * toast when it fails; the loading dialog is hidden in both cases. Values go into the activity's
 * text views, the icon is chosen from the sky condition type, and the temperature uses a font
 * loaded from assets.
 */
package unnamed;

import android.graphics.Typeface;
import android.widget.TextView;

import com.xm.ark.base.utils.toast.ToastUtils;
import com.obraren.tool.network.response.IResponse;
import com.obraren.weather.WeatherRealTimeActivity;
import com.obraren.weather.model.bean.RealTimeBean;

public class WeatherRealTimeResponse implements IResponse<RealTimeBean> {

    public final WeatherRealTimeActivity activity;

    public WeatherRealTimeResponse(WeatherRealTimeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(RealTimeBean realTimeBean) {
        activity.hideLoadingDialog();
        // Appending "" turns the value into a String, so setText receives text rather than a
        // number.
        activity.temperatureText.setText(realTimeBean.temperature + "");
        activity.descriptionText.setText(realTimeBean.skycon);
        activity.travelAdviceText.setText(realTimeBean.forecastKeypoint);
        activity.sensibleTempText.setText(realTimeBean.apparentTemperature + StringDecoder.decode(""));
        activity.uvText.setText(realTimeBean.ultravioletDesc);
        activity.humidityText.setText(realTimeBean.humidity);
        activity.kpaText.setText(realTimeBean.pressure);
        // Direction and speed are joined with no separator.
        activity.windInfoText.setText(realTimeBean.windDirection + realTimeBean.windSpeed);
        activity.visibilityText.setText(realTimeBean.visibility + "");
        activity.sunriseText.setText(StringDecoder.decode("") + realTimeBean.sunriseTime);
        activity.sunsetText.setText(StringDecoder.decode("") + realTimeBean.sunsetTime);
        activity.timeText.setText(String.format(StringDecoder.decode(""), DateUtilsKt.getToday()));
        WeatherResourceMapper.setWeatherIcon(activity.weatherIcon, realTimeBean.skyconType);

        if (activity.temperatureText != null) {
            // The typeface is created from the asset again on every success.
            activity.temperatureText.setTypeface(Typeface.createFromAsset(activity.getResources().getAssets(), StringDecoder.decode("")));
        }
    }

    @Override
    public void onFailure(String code, String errorMsg) {
        ToastUtils.showSingleToast(activity, StringDecoder.decode(""));
        activity.hideLoadingDialog();
    }
}
