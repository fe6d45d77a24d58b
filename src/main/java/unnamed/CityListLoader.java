/*
 * Reads rows from the repository's database when an Rx observer subscribes. It builds one CityInfo
 * per row with only the province set, and emits the whole list as a single item.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.obraren.database.bean.CityInfo;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

public class CityListLoader implements ObservableOnSubscribe<List<CityInfo>> {

    public final CityRepository helper;

    public CityListLoader(CityRepository helper) {
        this.helper = helper;
    }

    @Override
    public void subscribe(@NonNull ObservableEmitter<List<CityInfo>> emitter) {
        List<CityInfo> list = new ArrayList<>();
        SQLiteDatabase db = helper.openDatabase();
        // If the database cannot be opened, an empty list is still emitted instead of an error.
        if (db != null) {
            Cursor cursor = db.rawQuery(StringDecoder.decode(""), null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    // Each row adds a new CityInfo, so a province repeated in the result appears
                    // more than once in the list.
                    String provice = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
                    CityInfo cityInfo = new CityInfo();
                    cityInfo.setProvince(provice);
                    list.add(cityInfo);
                } while (cursor.moveToNext());
                cursor.close();
            } else if (cursor != null) {
                // Empty result: still release the cursor
                cursor.close();
            }
        }
        // The list is emitted even when empty, so a subscriber gets one item whether or not any
        // rows were found.
        emitter.onNext(list);
    }
}
