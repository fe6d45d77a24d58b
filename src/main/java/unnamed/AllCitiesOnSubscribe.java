/*
 * Observable source that loads every stored city through CityRepository and emits the list once.
 */
package unnamed;

import com.obraren.database.bean.CityInfo;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * 从数据库读取已添加的全部城市
 */
public class AllCitiesOnSubscribe implements ObservableOnSubscribe<List<CityInfo>> {
    public final CityRepository repository;

    public AllCitiesOnSubscribe(CityRepository repository) {
        this.repository = repository;
    }

    @Override
    public void subscribe(ObservableEmitter<List<CityInfo>> emitter) {
        List<CityInfo> cities = CityRepository.loadAllCities(repository);
        // A null result is replaced by an empty list, so an observer such as AllCitiesConsumer
        // always receives a list.
        emitter.onNext(cities != null ? cities : new ArrayList<CityInfo>());
    }
}
