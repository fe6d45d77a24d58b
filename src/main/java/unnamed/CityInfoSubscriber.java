/*
 * Observable source that looks up a city by name in the app database. When a match exists, it asks
 * CityRepository to add the city asynchronously with its code, province, district and Chinese
 * name, then emits the CityInfo.
 */
package unnamed;

import com.obraren.database.bean.CityInfo;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * 根据cityname 查询cityinfo,有的话回调onNext
 */
public class CityInfoSubscriber implements ObservableOnSubscribe<CityInfo> {
    public final CityRepository callback;
    //查询数据库用此城市名称
    public final String cityName;
    /**
     * Passed through unchanged to addCityAsync.
     */
    public final Boolean fromLocation;

    public CityInfoSubscriber(CityRepository callBack, String cityName, Boolean res) {
        this.callback = callBack;
        this.cityName = cityName;
        this.fromLocation = res;
    }

    /**
     * Emits only onNext and never calls onComplete or onError here. An unknown city name therefore
     * emits nothing, and subscribers never see completion.
     */
    @Override
    public void subscribe(ObservableEmitter<CityInfo> emitter) throws Exception {
        //查询城市
        CityInfo cityInfos = AppDatabaseManager.getInstance(callback.appContext)
                .getDao()
                .findByName(cityName);
        if (cityInfos == null) {
            cityInfos = null;
        }
        if (cityInfos != null) {
            String cityCode = cityInfos.getCityCode();
            String chineseName = cityInfos.getName__cn();
            String district_cn = cityInfos.getDistrict_cn();
            String province = cityInfos.getProvince();
            callback.addCityAsync(cityCode, province, district_cn, chineseName, fromLocation, null);
            emitter.onNext(cityInfos);
        }
    }
}
