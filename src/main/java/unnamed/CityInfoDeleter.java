/*
 * On subscription, looks the named city up in the database and deletes it if found, emitting one
 * item only in that case.
 */
package unnamed;

import com.obraren.database.bean.CityInfo;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class CityInfoDeleter implements ObservableOnSubscribe<CityInfo> {
    public final CityRepository holder;
    public final String cityName;

    public CityInfoDeleter(CityRepository holder, String cityName) {
        this.holder = holder;
        this.cityName=cityName;
    }

    @Override
    public void subscribe(ObservableEmitter<CityInfo> emitter) throws Exception {
        CityInfo cityInfo = AppDatabaseManager.getInstance(holder.appContext).getDao().findByName(cityName);
        if (cityInfo != null) {
            AppDatabaseManager.getInstance(holder.appContext).getDao().delete(cityInfo);
            // The item is a new empty CityInfo, not the deleted row, so it only signals that a
            // deletion happened.
            emitter.onNext(new CityInfo());
        }
    }
}
