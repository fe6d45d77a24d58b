/*
 * Once a searched city is saved, posts its city code on a LiveDataBus channel, navigates to an
 * ARouter route URI and finishes the search activity. A failed save does nothing and leaves the
 * activity open.
 */
package unnamed;

import android.net.Uri;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.database.bean.CityInfo;
import com.obraren.weather.citymanager.CitySearchActivity;

public class CitySearchResultListener2 implements CityRepository.CityInfoCallback {
    
    public final CitySearchActivity activity;
    
    public CitySearchResultListener2(CitySearchActivity self) {
        activity = self;
    }

    @Override
    public void onSaved(CityInfo cityInfo) {
        String cityCode = cityInfo.getCityCode();
        LiveDataBus.postString(StringDecoder.decode(""), cityCode);

        ARouter.getInstance().build(Uri.parse(StringDecoder.decode("")))
                .navigation();

        activity.finish();
    }

    @Override
    public void onFailed(String errorMessage) {

    }
}
