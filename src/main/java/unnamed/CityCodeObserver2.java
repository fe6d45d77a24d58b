/*
 * Reacts to a new city code by moving the weather pager to that city's page. When the code is not
 * in the static city list, it flags a pending request and asks the view model to reload the cities
 * instead.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.obraren.littleweather.page.fragment.GreatWeatherFragment;
import com.obraren.weather.model.bean.CityInfoBean;

import java.util.List;

public class CityCodeObserver2 implements Observer {
    public final GreatWeatherFragment fragment;
    public CityCodeObserver2(GreatWeatherFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onChanged(Object o) {
        String str = (String) o;
        //判断城市代码是否为null
        if (str != null) {
            //查找该城市在列表中的位置
            int position = -1;
            List<CityInfoBean> cityList = GreatWeatherFragment.cityInfoList;
            if (cityList != null && cityList.size() > 0) {
                // This is a linear search for the first matching code; with codes A, B, C in the
                // list and code B, the position becomes 1.
                for (int i = 0; i < GreatWeatherFragment.cityInfoList.size(); i++) {
                    if (GreatWeatherFragment.cityInfoList.get(i).getCitycode().equals(str)) {
                        position = i;
                        break;
                    }
                }
            }
            // Passing false to setCurrentItem jumps straight to the page without a smooth scroll.
            if (position != -1) {
                //跳转到指定的城市
                fragment.viewPager.setCurrentItem(position, false);
            } else {
                //列表中没有该城市
                GreatWeatherFragment mL = fragment;
                mL.hasPendingRequest = true;
                mL.weatherViewModel.loadCities();
            }
        }
    }
}
