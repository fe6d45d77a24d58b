/*
 * Saves one city and then emits the whole stored city list to the subscriber. Both database steps
 * run synchronously inside subscribe, on whatever thread the Observable is subscribed on. The list
 * is read only after the save returns.
 */
package unnamed;

import com.obraren.database.bean.CityInfo;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * 创建城市订阅
 **/
public class CityQueryOnSubscribe implements ObservableOnSubscribe<List<CityInfo>> {
    public final CityRepository repository;
    public final String keyword;
    public final String province;
    public final String city;
    public final String district;

    public CityQueryOnSubscribe(CityRepository repository, String keyword, String province, String city, String district) {
        this.repository = repository;
        this.keyword = keyword;
        this.province = province;
        this.city = city;
        this.district = district;
    }

    @Override
    public void subscribe(@NonNull ObservableEmitter<List<CityInfo>> emitter) {
        CityDatabase.getInstance(repository.context).cityDao().saveCity(keyword, province, city, district);
        List<CityInfo> data = CityRepository.loadAllCities(repository);
        // A null result becomes an empty list, so the subscriber never gets null, which RxJava's
        // emitter rejects in onNext.
        if (null != data) {
            emitter.onNext(data);
        } else {
            emitter.onNext(new ArrayList<>());
        }

    }
}
