package unnamed;

import com.obraren.database.bean.CityInfo;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.annotations.NonNull;

public class CityInfoSaver implements ObservableOnSubscribe<CityInfo> {
    public final CityRepository dataSource;
    public final int cityId;
    public final String cityName;


    public CityInfoSaver(CityRepository dataSource, int cityId, String cityName) {
        this.dataSource = dataSource;
        this.cityId = cityId;
        this.cityName = cityName;
    }

    @Override
    public void subscribe(@NonNull ObservableEmitter<CityInfo> e) {

        AppDatabaseManager.getInstance(dataSource.appContext).getDao().saveCityName(cityId, cityName);

        e.onNext(new CityInfo());

    }
}
