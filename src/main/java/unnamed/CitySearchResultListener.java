/*
 * Handles the result of a city lookup. When the list has entries, the first city is saved through
 * the city repository with the boolean flag set to true. The save callbacks and the lookup failure
 * callback do nothing.
 */
package unnamed;

import com.obraren.database.bean.CityInfo;
import com.obraren.weather.viewmodel.CitySearchViewModel;

import java.util.List;

public class CitySearchResultListener  implements CityRepository.CityListCallback {

        public CitySearchResultListener(CitySearchViewModel model) {
        }

        @Override
        public void onSuccess(List<CityInfo> cityInfoList) {
            // A null or empty result saves nothing.
            if(cityInfoList!=null && !cityInfoList.isEmpty()){

                // Only the first match is used, and any further entries are ignored.
                String pCityCode = cityInfoList.get(0).getCityCode();
                String pCityProvinceName = cityInfoList.get(0).getProvince();
                String pCityDistrictName = cityInfoList.get(0).getDistrict_cn();
                String pCityName = cityInfoList.get(0).getName__cn();

                // The save runs asynchronously on the singleton repository, which is obtained with
                // the application-wide context.
                CityRepository.getInstance(AppContextHolder.Holder.appComponent.getContext()).addCityAsync(pCityCode,pCityProvinceName,pCityDistrictName,pCityName,true, new CityRepository.CityInfoCallback() {
                    @Override
                    public void onSaved(CityInfo cityInfo) {

                    }

                    @Override
                    public void onFailed(String e) {

                    }
                });

            }



        }

        @Override
        public void onFailed(String message) {

        }
    }
