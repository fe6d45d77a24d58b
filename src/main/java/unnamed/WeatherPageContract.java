/*
 * Implementers receive a location string and its 24-hour forecast bean to display.
 */
package unnamed;

import com.obraren.weather.model.bean.Forecast24HourWeatherBean;

/**
 * 天气首页：城市页把当前城市的天气概况交给它显示
 */
public interface WeatherPageContract {

    void updateForecastText(String location, Forecast24HourWeatherBean forecastResponse);
}
