/*
 * Handles a saved city choice: it posts the city code on LiveDataBus under a decoded key,
 * navigates with ARouter to a decoded route URI, then finishes the search activity.
 */
package unnamed;

import android.net.Uri;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.database.bean.CityInfo;
import com.obraren.weather.citymanager.CitySearchActivity;

public class CitySelectCallback implements CityRepository.CityInfoCallback {
    public final CitySearchActivity activity;

    public CitySelectCallback(CitySearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSaved(CityInfo cityInfo) {
        LiveDataBus.postString(StringDecoder.o0O0o0oO(""), cityInfo.getCityCode());
        ARouter.getInstance().build(Uri.parse(StringDecoder.o0O0o0oO(""))).navigation();
        activity.finish();

    }

    /**
     * A failed save does nothing, so the search activity stays open.
     */
    @Override
    public void onFailed(String msg) {

    }

}
