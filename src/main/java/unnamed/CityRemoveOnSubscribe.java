/*
 * When the Observable is subscribed, writes the city's new sort order through the DAO, then emits
 * the city code so that a String observer such as CityRemoveObserver can react.
 */
package unnamed;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * 城市列表调整后，把城市的新排序位置写入数据库
 */
public class CityRemoveOnSubscribe implements ObservableOnSubscribe<String> {
    public final CityRepository repository;
    public final int sortOrder;
    public final String cityCode;

    public CityRemoveOnSubscribe(CityRepository repository, int sortOrder, String cityCode) {
        this.repository = repository;
        this.sortOrder = sortOrder;
        this.cityCode = cityCode;
    }

    @Override
    public void subscribe(ObservableEmitter<String> emitter) {
        // The write runs on whatever thread subscribes. RxJava routes an exception thrown here to
        // the observer's onError.
        AppDatabaseManager.getInstance(repository.appContext).getDao().updateSortOrder(sortOrder, cityCode);
        emitter.onNext(cityCode);
    }
}
