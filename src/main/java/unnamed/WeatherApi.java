/*
 * Singleton client for the weather endpoints. Each method builds a request with
 * AppHelper.createRequest on a path expanded by StatsTracker.buildUrl and adds its arguments as
 * parameters in the order given. It then executes the request with the caller's IResponse, which
 * receives the result; the methods return nothing and keep nothing.
 */
package unnamed;

import com.obraren.tool.network.response.IResponse;
import com.obraren.weather.model.bean.Forecast15DayBean;
import com.obraren.weather.model.bean.GeneralWeatherBean;
import com.obraren.weather.model.bean.StatusWeather;
import com.obraren.weather.model.bean.WeatherRainReminderBean;

import java.util.List;

public class WeatherApi {
    public static volatile WeatherApi instance;

    /**
     * Double-checked locking: the volatile field makes a fully built instance visible to other
     * threads, and the second null check inside the lock stops two threads that both saw null from
     * creating two instances.
     */
    public static WeatherApi getInstance() {
        if (instance == null) {
            synchronized (WeatherApi.class) {
                if (instance == null) {
                    instance = new WeatherApi();
                }
            }
        }
        return instance;
    }

    public void getGeneralWeather(String str, String str2, String str3, IResponse<GeneralWeatherBean> iResponse) {
        RequestBuilder createRequest = AppHelper.createRequest(StatsTracker.buildUrl(StringDecoder.decode("")));
        createRequest.addParam(StringDecoder.decode(""), str);
        createRequest.addParam(StringDecoder.decode(""), str2);
        createRequest.addParam(StringDecoder.decode(""), str3);
        createRequest.execute(iResponse);
    }

    public void get15DayForecast(String str, String str2, String str3, IResponse<List<Forecast15DayBean>> iResponse) {
        RequestBuilder createRequest = AppHelper.createRequest(StatsTracker.buildUrl(StringDecoder.decode("")));
        createRequest.addParam(StringDecoder.decode(""), str);
        createRequest.addParam(StringDecoder.decode(""), str2);
        createRequest.addParam(StringDecoder.decode(""), str3);
        createRequest.execute(iResponse);
    }

    public void getStatusWeather(String str, IResponse<StatusWeather> iResponse) {
        RequestBuilder createRequest = AppHelper.createRequest(StatsTracker.buildUrl(StringDecoder.decode("")));
        createRequest.addParam(StringDecoder.decode(""), str);
        createRequest.execute(iResponse);
    }

    public void getRainReminder(String str, IResponse<WeatherRainReminderBean> iResponse) {
        RequestBuilder createRequest = AppHelper.createRequest(StatsTracker.buildUrl(StringDecoder.decode("")));
        createRequest.addParam(StringDecoder.decode(""), str);
        createRequest.execute(iResponse);
    }

    public void requestWeatherText(int i, int i2, int i3, IResponse<String> iResponse) {
        RequestBuilder createRequest = AppHelper.createRequest(StatsTracker.buildUrl(StringDecoder.decode("")));
        // The key for i3 comes from chaining formatParam, first with i on the decoded base name
        // and then with i2 on that result, both against the same request.
        createRequest.addParam(AdLogFormatter.formatParam(i2, createRequest, AdLogFormatter.formatParam(i, createRequest, StringDecoder.decode(""), ""), ""), i3);
        createRequest.execute(iResponse);
    }
}
