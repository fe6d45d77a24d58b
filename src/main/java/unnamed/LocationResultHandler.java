/*
 * Turns a city lookup result into a city-select callback. The first found city is saved, or the
 * stored city is used if the lookup fails.
 */
package unnamed;

import android.content.Context;

import com.obraren.database.bean.CityInfo;

import java.util.List;

public final class LocationResultHandler implements CityRepository.CityListCallback {
    public final Context context;
    public final CityChatContract.CitySelectListener callback;

    public LocationResultHandler(Context context, CityChatContract.CitySelectListener cityCallback) {
        this.context = context;
        callback = cityCallback;
    }

    @Override
    public void onFailed(String s) {
        // The stored city is passed on as the fallback.
        CityInfo cityInfo = SharedPrefsStore.getCity(context);
        ((CityChatCallback) callback).onCitySelected(cityInfo);
    }

    @Override
    public void onSuccess(List<CityInfo> cityInfos) {
        // A null or empty list saves nothing and calls no callback.
        if (cityInfos != null && cityInfos.size() > 0) {
            CityInfo cityInfo = cityInfos.get(0);
            SharedPrefsStore.saveCity(context, cityInfo);
            ((CityChatCallback) callback).onCitySelected(cityInfo);
        }
    }
}
