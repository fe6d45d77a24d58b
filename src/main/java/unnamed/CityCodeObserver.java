/*
 * Observer that switches the weather fragment's pager to the city whose code arrives. When that
 * code is not among the fragment's cities, it reloads the city list instead.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.obraren.weather.WeatherFragment;
import com.obraren.weather.model.bean.CityInfoBean;

import java.util.List;

public class CityCodeObserver implements Observer {
    public final WeatherFragment fragment;

    public CityCodeObserver(WeatherFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object o) {
        String citycode = (String) o;
        // A null code is ignored entirely.
        if (citycode != null) {
            int position = -1;
            List<CityInfoBean> cityInfoList = fragment.cityInfoList;
            if (cityInfoList != null && cityInfoList.size() > 0){
                // Linear scan where the first matching city wins. The position stays -1 when the
                // list is null or empty.
                for (int i = 0; i < fragment.cityInfoList.size(); i++) {
                    if (fragment.cityInfoList.get(i).getCitycode().equals(citycode)) {
                        position = i;
                        break;
                    }
                }
            }

            if(position != -1){
                // Passing false jumps straight to the page without smooth scrolling.
                fragment.viewPager.setCurrentItem(position, false);
            }else {
                // Reached both for an unknown code and for a null or empty list, because the
                // position is still -1 in each case.
                fragment.nightFlag = Boolean.TRUE;
                fragment.viewModel.loadCities();
            }
        }
    }
}
