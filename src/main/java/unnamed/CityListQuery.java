/*
 * RxJava source that reads city rows from the repository's SQLite database and emits them as one
 * list of CityInfo. Each subscription opens the database and runs a raw query with the stored
 * selection args. It maps four columns of each row into a CityInfo marked done, closes the cursor
 * and emits the list once.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.obraren.database.bean.CityInfo;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.List;

public class CityListQuery implements ObservableOnSubscribe<List<CityInfo>> {
    public final CityRepository repository;

    /**
     * Bound in order to the query's placeholders and passed to rawQuery as given.
     */
    public final String[] selectionArgs;

    public CityListQuery(CityRepository repository, String[] selectionArgs) {
        this.repository = repository;
        this.selectionArgs = selectionArgs;
    }

    @Override
    public void subscribe(ObservableEmitter<List<CityInfo>> e) throws Exception {
        List<CityInfo> list = new ArrayList<>();
        SQLiteDatabase database = repository.openDatabase();

        // If openDatabase returns null, nothing is emitted, not even an empty list.
        if (database != null) {
            String sql = StringDecoder.decode("");
            Cursor cursor = database.rawQuery(sql, selectionArgs);
            if (cursor != null) {
                //游标不为空并且有数据
                if (cursor.moveToFirst()) {
                    do {
                        String cityCode = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
                        String cityName = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
                        String district = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
                        String province = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));

                        CityInfo cityInfo = new CityInfo();
                        cityInfo.setCityCode(cityCode);
                        cityInfo.setName__cn(cityName);
                        cityInfo.setDistrict_cn(district);
                        cityInfo.setProvince(province);
                        // Every row read here is marked done.
                        cityInfo.setDone(true);
                        list.add(cityInfo);
                    } while (cursor.moveToNext());
                }
                cursor.close();
            }
            // Only onNext is called; this source never calls onComplete.
            e.onNext(list);
        }
    }
}
