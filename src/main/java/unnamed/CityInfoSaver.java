/*
 * Acts as an RxJava observable source: it sets the remind flag on the stored city matching
 * cityCode, then emits one item.
 */
package unnamed;

import com.obraren.database.bean.CityInfo;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.annotations.NonNull;

public class CityInfoSaver implements ObservableOnSubscribe<CityInfo> {
    public final CityRepository dataSource;
    public final String cityCode;
    public final Boolean remind;


    public CityInfoSaver(CityRepository dataSource, String cityCode, Boolean remind) {
        this.dataSource = dataSource;
        this.cityCode = cityCode;
        this.remind = remind;
    }

    @Override
    public void subscribe(@NonNull ObservableEmitter<CityInfo> e) {

        CityInfoDao dao = AppDatabaseManager.getInstance(dataSource.appContext).getDao();
        CityInfo cityInfo = dao.findByCityCode(cityCode);
        // If no city matches, the database is left untouched, but an item is still emitted.
        if (cityInfo != null) {
            cityInfo.setRemind(remind);
            dao.update(cityInfo);
        }

        // The emitted item is a newly built CityInfo, not the record just updated.
        e.onNext(new CityInfo());

    }
}
