/*
 * Handles the result of saving a city picked in CitySearchActivity. On success it posts the city
 * code on the LiveData bus, navigates to an ARouter route and closes the search screen. Failures
 * are ignored.
 */
package unnamed;

import android.net.Uri;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.database.bean.CityInfo;
import com.obraren.weather.citymanager.CitySearchActivity;

public class CitySelectListener implements CityRepository.CityInfoCallback {

    public final CitySearchActivity activity;

    public CitySelectListener(CitySearchActivity citySearchActivity) {
        this.activity = citySearchActivity;
    }

    @Override
    public void onSaved(CityInfo cityInfo) {
        LiveDataBus.postString(StringDecoder.decode(""), cityInfo.getCityCode());

        ARouter.getInstance()
                .build(Uri.parse(StringDecoder.decode(""))).navigation();
        // Finishing after navigation removes the search screen from the back stack.
        activity.finish();
    }

    @Override
    public void onFailed(String msg) {

    }
}
