/*
 * Handles the result of a city lookup made for the launch screen. On failure it hides the loading
 * state and reports an event. On success it saves the first city as the default through
 * CityRepository, choosing its default-location flag from a stored request time and a stored
 * setting. Once that save succeeds, it writes the city code and name to preferences and static
 * fields. It then trims a second preferences file so that it holds only this city's entry.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.quavafen.template.module.launch.LaunchActivity;
import com.obraren.database.bean.CityInfo;

import java.util.List;

public class CityLocationCallback implements CityRepository.CityListCallback {

    public final LaunchActivity activity;

    public CityLocationCallback(LaunchActivity launchActivity) {
        activity = launchActivity;
    }

    @Override
    public void onFailed(String message) {
        // Loading is hidden only on failure. The success path leaves it to other code.
        activity.hideLoading();
        RequestBuilderFactory.reportEvent(StringDecoder.decode(""));
    }

    @Override
    public void onSuccess(List<CityInfo> cityInfos) {
        // Only the first entry is read, so a non-null list must hold at least one city. A null
        // list does nothing, and the loading state is not hidden.
        if (cityInfos != null) {
            final String cityCode = cityInfos.get(0).getCityCode();
            final String province = cityInfos.get(0).getProvince();
            final String district_cn = cityInfos.get(0).getDistrict_cn();
            final String cityName = cityInfos.get(0).getName__cn();
            Boolean isDefaultLocation = false;
            Boolean bgAgree = SharedPrefsStore.getBooleanSettingB(activity);
            // A missing key reads as 0, so the elapsed time is huge and counts as past the limit.
            long prefsTime = KeyValueStore.store.decodeLong("KEY_REQUEST_ADD_TIME", 0L);
            // 86400000 ms is 24 hours. A request stored 10 hours ago leaves the flag false.
            if ((System.currentTimeMillis() - prefsTime) >= 86400000L) {
                isDefaultLocation = true;
            }
            // The flag stays true only when a day has passed and the stored boolean setting is
            // false. Any other case gives false.
            if (!bgAgree && isDefaultLocation) {
                isDefaultLocation = true;
            } else {
                isDefaultLocation = false;
            }
            CityRepository.getInstance(activity).upsertDefaultCity(cityCode,
                    province,
                    district_cn,
                    cityName,
                    isDefaultLocation,
                    new CityRepository.CityInfoCallback() {
                        @Override
                        public void onSaved(CityInfo cityInfo) {
                            SharedPrefsStore.saveStringSetting(activity, cityCode);
                            SharedPrefsStore.setUserString(activity, cityName);
                            StringConstants2.keyD = cityName;
                            StringConstants2.keyF = cityCode;
                            // The value kept under the city name is read before the file is
                            // cleared. Reading it afterwards would return nothing.
                            String tr = SharedPrefsStore.getStringFromOtherPrefs(
                                    AppContextHolder2.AppComponent.appContext.getContext(), cityName);
                            // Keep only the entry of the current city
                            SharedPreferences sharedPreferences =
                                    activity.getSharedPreferences(SharedPrefsStore.otherPrefsFile, Context.MODE_PRIVATE);
                            // The clear and the put use separate editors applied in order, so the
                            // clear is queued first and the city's entry is written after it.
                            sharedPreferences.edit().clear().apply();
                            sharedPreferences.edit().putString(cityName, tr).apply();
                            RequestBuilderFactory.reportEvent(StringDecoder.decode(""));
                        }

                        @Override
                        public void onFailed(String s) {
                            // A failed save sends two events and leaves both the preferences and
                            // the static fields unchanged.
                            RequestBuilderFactory.reportEvent(StringDecoder.decode(""));
                            RequestBuilderFactory.reportEvent(StringDecoder.decode(""));
                        }
                    });
        }
    }
}
