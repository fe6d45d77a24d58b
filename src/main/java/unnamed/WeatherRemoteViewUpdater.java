/*
 * Fills a notification's RemoteViews from weather JSON: current conditions, air quality, six
 * hourly slots and any push notices. getStatus gives the layout these views belong to, and
 * isEnabled reports false.
 */
package unnamed;

import android.text.Html;
import android.util.Log;
import android.widget.RemoteViews;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.TimeUtils;
import com.obraren.weather.R;
import com.obraren.weather.model.bean.PushWeatherInfo;
import com.obraren.weather.model.bean.StatusWeather;
import com.obraren.weather.model.bean.WeatherInfo;

import java.util.List;

public class WeatherRemoteViewUpdater extends WeatherPushNotifier {

    @Override
    public int getStatus() {
        return R.layout.layout_notifaication_remoteview_new_normal;
    }

    @Override
    public void updateViews(RemoteViews remoteViews, String argument) {
        // An analytics event is sent on every update, before parsing, so it is logged even when
        // parsing fails.
        EventTracker2.track(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));

        // Any exception in parsing or filling is caught and logged below. Views set before the
        // failure keep their new values; later ones keep old ones.
        try {

            StatusWeather weatherBean = JSON.parseObject(argument, StatusWeather.class);
            WeatherInfo weatherInfo = weatherBean.getCurrentWeather();

            remoteViews.setImageViewResource(R.id.weather_icon, WeatherResourceMapper.getWeatherIconRes(weatherInfo.getSkyconType()));
            // Adding a string turns the Spanned from Html.fromHtml into plain text, so any HTML
            // styling is lost here.
            remoteViews.setTextViewText(R.id.tv_title_weather, Html.fromHtml(weatherInfo.getTemperature()) + StringDecoder.decode(""));
            remoteViews.setTextViewText(R.id.tv_temperature_day, String.format(StringDecoder.decode(""), weatherInfo.getMin(), weatherInfo.getMax()));
            remoteViews.setTextViewText(R.id.tv_content_weather, Html.fromHtml(weatherInfo.getSkycon()));
            remoteViews.setTextViewText(R.id.tv_location, weatherInfo.getCity());

            // Publish time is in seconds and is converted to milliseconds. For example, 90 becomes
            // 90,000. At zero or below, the view keeps its previous text.
            if (weatherBean.getPublicTime() > 0L) {

                remoteViews.setTextViewText(R.id.tv_post_time, TimeUtils.getFriendlyTimeSpanByNow(weatherBean.getPublicTime() * 1000L) + StringDecoder.decode(""));
            }

            remoteViews.setTextViewText(R.id.tv_aq, StatsTracker.getAqiText(weatherBean.getCurrentWeather().getAqi()));
            // setInt calls a view method named by the decoded string with the AQI color. A failure
            // here is ignored so the hourly section still updates.
            try {
                remoteViews.setInt(R.id.ll_air_quality_bg, StringDecoder.decode(""), StatsTracker.getAqiColor(weatherBean.getCurrentWeather().getAqi()));
            } catch (Exception e) {
            }

            List<StatusWeather.HoursWeather> hoursWeather = weatherBean.getHoursWeather();
            if (weatherBean.getHoursWeather() != null && weatherBean.getHoursWeather().size() > 0) {
                // Slot 1 gets fixed decoded text instead of an hour. Slots 2 to 6 show hours from
                // entries 1 to 5, and icons use entries 0 to 5.
                remoteViews.setTextViewText(R.id.tv_time_1, StringDecoder.decode(""));
                remoteViews.setTextViewText(R.id.tv_time_2, StatsTracker.formatHour(hoursWeather.get(1).getDate()) + StringDecoder.decode(""));
                remoteViews.setTextViewText(R.id.tv_time_3, StatsTracker.formatHour(hoursWeather.get(2).getDate()) + StringDecoder.decode(""));
                remoteViews.setTextViewText(R.id.tv_time_4, StatsTracker.formatHour(hoursWeather.get(3).getDate()) + StringDecoder.decode(""));
                remoteViews.setTextViewText(R.id.tv_time_5, StatsTracker.formatHour(hoursWeather.get(4).getDate()) + StringDecoder.decode(""));
                remoteViews.setTextViewText(R.id.tv_time_6, StatsTracker.formatHour(hoursWeather.get(5).getDate()) + StringDecoder.decode(""));


                remoteViews.setImageViewResource(R.id.iv_weatherIcon_1, WeatherResourceMapper.getWeatherIconRes(hoursWeather.get(0).getSkyconType()));
                remoteViews.setImageViewResource(R.id.iv_weatherIcon_2, WeatherResourceMapper.getWeatherIconRes(hoursWeather.get(1).getSkyconType()));
                remoteViews.setImageViewResource(R.id.iv_weatherIcon_3, WeatherResourceMapper.getWeatherIconRes(hoursWeather.get(2).getSkyconType()));
                remoteViews.setImageViewResource(R.id.iv_weatherIcon_4, WeatherResourceMapper.getWeatherIconRes(hoursWeather.get(3).getSkyconType()));
                remoteViews.setImageViewResource(R.id.iv_weatherIcon_5, WeatherResourceMapper.getWeatherIconRes(hoursWeather.get(4).getSkyconType()));
                remoteViews.setImageViewResource(R.id.iv_weatherIcon_6, WeatherResourceMapper.getWeatherIconRes(hoursWeather.get(5).getSkyconType()));
            }

            List<PushWeatherInfo> weatherInfos = weatherBean.getWeatherPushInfo();

            // Push notices go to showWeatherPush only when the list is non-null and non-empty;
            // null and false are passed for its other two arguments.
            if (weatherInfos != null && !weatherInfos.isEmpty()) {
                showWeatherPush(weatherInfos, null, false);
            }

        } catch (Exception e) {
            Log.d(StringDecoder.decode(""), StringDecoder.decode("") + e);
        }
    }

    @Override
    public boolean isEnabled() {
        return false;
    }
}
