/*
 * Receives a city list lookup result. When the list is non-empty, it copies the first city's name,
 * code and coordinates into a CityInfoBean and passes that bean to the view model. It then
 * requests the weather status for the city's code. The reply goes to a CityWeatherResponse2 bound
 * to the same view model and bean.
 */
package unnamed;

import com.obraren.database.bean.CityInfo;
import com.obraren.weather.model.bean.CityInfoBean;
import com.obraren.weather.viewmodel.AppViewModel;

import java.util.List;
import com.xm.ark.support.functions.widget.Logger;

public class CityLookupListener implements CityRepository.CityListCallback {

    public final AppViewModel viewModel;

    public CityLookupListener(AppViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(List<CityInfo> bean) {

        Logger.log(StringDecoder.decode(""), StringDecoder.decode(""));

        // A null or empty list is ignored, and when several cities come back only the first is
        // used.
        if (bean != null && bean.size() > 0) {


            // 城市名
            String cityName = bean.get(0).getName__cn();
            // 城市code
            String cityCode = bean.get(0).getCityCode();
            // 经纬度
            String latitude = bean.get(0).getLatitude();
            String longitude = bean.get(0).getLongitude();

            CityInfoBean entity = new CityInfoBean();
            entity.setNamecn(cityName);
            entity.setCitycode(cityCode);
            entity.setLat(latitude);
            entity.setLng(longitude);

            viewModel.loadWeather(entity);
            WeatherApi.getInstance().getStatusWeather(entity.getCitycode(), new CityWeatherResponse2(viewModel, entity));
        }
    }

    @Override
    public void onFailed(String error) {

    }
}
