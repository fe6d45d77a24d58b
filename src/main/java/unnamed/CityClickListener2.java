/*
 * Opens a routed page for the clicked AQI rank entry, passing its city name and city code as
 * string extras, then reports the click to the analytics helper.
 */
package unnamed;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.obraren.weather.model.bean.AqiRankBean;

public final class CityClickListener2 implements View.OnClickListener {
    public final AqiRankBean bean;

    @Override
    public final void onClick(View view) {

        ARouter.getInstance().build(StringDecoder.decode("")).withString(StringDecoder.decode(""), this.bean.city).withString(StringDecoder.decode(""), this.bean.cityCode).navigation();



        // Tracking runs after navigation has been requested.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public CityClickListener2(AqiRankBean bean) {

        this.bean = bean;
    }
}
