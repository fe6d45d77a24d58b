/*
 * Fills the warning notification's remote views from a JSON status string. It parses the string
 * into a StatusWeather, then sets the current weather texts, icon and location, the air quality
 * text and background, and the badge for the first early warning. When push entries exist, that
 * warning's alert id, or an empty one, is passed along with them. Parsing and all view updates
 * share one try block, so any failure is logged and the views after the failing step are left
 * unchanged.
 */
package unnamed;

import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import com.alibaba.fastjson.JSON;
import com.obraren.weather.R;
import com.obraren.weather.model.bean.EarlyWarningBean;
import com.obraren.weather.model.bean.PushWeatherInfo;
import com.obraren.weather.model.bean.StatusWeather;
import com.obraren.weather.model.bean.WeatherInfo;

import java.util.List;

public class WarningNotificationRemoteView extends WeatherPushNotifier {
    @Override
    public int getStatus() {
        // Returns the layout resource for the notification, not a status code.
        return R.layout.layout_notifaication_remoteview_warning;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public void updateViews(RemoteViews views, String statusJsonBeans) {
        try {

            // A parse failure or a null result makes the later calls throw, and the catch below
            // logs it.
            StatusWeather statusWeatherBean = JSON.parseObject(statusJsonBeans, StatusWeather.class);

            WeatherInfo currentWeather = statusWeatherBean.getCurrentWeather();
            if (currentWeather!= null) {
                // Html.fromHtml renders any markup in the sky condition and temperature strings.
                views.setTextViewText(R.id.tv_content_weather, Html.fromHtml(currentWeather.getSkycon()));
                views.setTextViewText(R.id.tv_title_weather, Html.fromHtml(currentWeather.getTemperature() + StringDecoder.decode("")));
               
                views.setViewVisibility(R.id.tv_content_weather, View.VISIBLE);
                views.setViewVisibility(R.id.tv_title_weather, View.VISIBLE);
                views.setImageViewResource(R.id.weather_icon, WeatherResourceMapper.getWeatherIconRes(currentWeather.getSkyconType()));
                views.setTextViewText(R.id.tv_location, currentWeather.getCity());
                views.setViewVisibility(R.id.tv_location, View.VISIBLE);
                views.setViewVisibility(R.id.ll_weather, View.VISIBLE);
            }
            if (statusWeatherBean.getRealTimeWeather() != null) {
                views.setTextViewText(R.id.tv_aq, RequestBuilderFactory.getAqiText(statusWeatherBean.getRealTimeWeather().aqi));
                views.setImageViewResource(R.id.iv_aq_backgroud, RequestBuilderFactory.getAqiBackgroundRes(statusWeatherBean.getRealTimeWeather().aqi));
            }

            String alertId = "";
            if (statusWeatherBean.isHasWeatherWarning()) {
                List<EarlyWarningBean> earlyWarningBeans = statusWeatherBean.getEarlyWarningWeather();
                // Only the first warning in the list is shown, even when several are present.
                if (earlyWarningBeans != null && earlyWarningBeans.size() > 0) {
                    EarlyWarningBean earlyWarningBean = earlyWarningBeans.get(0);
                    views.setViewVisibility(R.id.notification_layout_weather_flag, View.VISIBLE);
                    views.setViewVisibility(R.id.notification_iv_weather_flag, View.VISIBLE);
                    views.setTextViewText(R.id.notification_tv_weather_flag, WeatherResourceMapper.getWindDirectionText(earlyWarningBean.code) + WeatherResourceMapper.getTrailingCodeText(earlyWarningBean.code) + StringDecoder.decode(""));

                    // The badge background is chosen from the trailing code text and the icon from
                    // the other text, both derived from the same warning code.
                    int background = WeatherResourceMapper.getCicleDrawableByType(WeatherResourceMapper.getTrailingCodeText(earlyWarningBean.code));
                    int warningImgId = WeatherResourceMapper.getWarningIconRes(WeatherResourceMapper.getWindDirectionText(earlyWarningBean.code));
                    // RemoteViews.setInt calls the view method named by the decoded string,
                    // passing the background drawable id.
                    views.setInt(R.id.notification_layout_weather_flag, StringDecoder.decode(""), background);
                    views.setImageViewResource(R.id.notification_iv_weather_flag, warningImgId);
                    alertId = earlyWarningBean.getAlertId();
                }
            }
            List<PushWeatherInfo> weatherPushInfos = statusWeatherBean.getWeatherPushInfo();
            if (weatherPushInfos != null && !weatherPushInfos.isEmpty()) {
                showWeatherPush(weatherPushInfos, alertId, true);
            }
        } catch (Exception e) {
            Log.d(StringDecoder.decode(""), StringDecoder.decode("") + e);
        }
    }
}
