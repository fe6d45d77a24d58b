/*
 * When subscribed, stores a city's latest minimum and maximum temperature and weather text through
 * the DAO, then emits the city code to the subscriber.
 */
package unnamed;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * 把城市最新的最低/最高气温和天气写入数据库
 */
public class CityWeatherSaver implements ObservableOnSubscribe<String> {
    public final CityRepository repository;
    public final String cityCode;
    public final String minTemperature;
    public final String maxTemperature;
    public final String weather;

    public CityWeatherSaver(CityRepository repository, String cityCode, String minTemperature, String maxTemperature,
                            String weather) {
        this.repository = repository;
        this.cityCode = cityCode;
        this.minTemperature = minTemperature;
        this.maxTemperature = maxTemperature;
        this.weather = weather;
    }

    @Override
    public void subscribe(ObservableEmitter<String> emitter) {
        // The row is matched by cityCode. The strings are written exactly as passed, with no
        // parsing or range check, so callers must pass them already formatted.
        AppDatabaseManager.getInstance(repository.appContext).getDao()
                .updateWeather(minTemperature, maxTemperature, weather, cityCode);
        emitter.onNext(cityCode);
    }
}
