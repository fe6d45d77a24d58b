/*
 * Manages the saved city list through CityRepository and RxJava. loadCities posts the repository's
 * list, or null on failure, to cityList. updateCity and removeCity run their repository work on
 * the io scheduler and observe the result on the main thread. refreshWeatherByCities sends all the
 * given city codes in one Volley request and saves each returned entry's temperatures and weather
 * back through the repository. Values are set with postValue, which may be called from any thread.
 */
package com.obraren.weather.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.android.volley.toolbox.Volley;
import com.obraren.database.bean.CityInfo;
import com.obraren.tool.network.response.IResponse;
import com.obraren.weather.model.bean.WeatherByCityListBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActivityHolder;
import unnamed.AuthorizedJsonRequest;
import unnamed.CityInfoObserver;
import unnamed.CityInfoSaver;
import unnamed.CityRemoveObserver;
import unnamed.CityRemoveOnSubscribe;
import unnamed.CityRepository;
import unnamed.CityWeatherListResponse;
import unnamed.CityWeatherObserver;
import unnamed.CityWeatherSavedListener;
import unnamed.CityWeatherSaver;
import unnamed.ErrorCallbackAdapter;
import unnamed.JsonResponseListener2;
import unnamed.StringDecoder;
import unnamed.ApiUrls;
import unnamed.WeatherApi;
import unnamed.WeatherApiClient;

public class CityManagerViewModel extends AndroidViewModel {

    public MutableLiveData<List<CityInfo>> cityList;         // 城市集合
    public MutableLiveData<List<CityInfo>> searchResult;
    public MutableLiveData<List<CityInfo>> updateResult;    // 数据库更新完成


    public CityManagerViewModel(@NonNull Application application) {
        super(application);

    }


    /**
     * 查询城市并更新到livedata
     */
    public void loadCities() {
        // Failure posts null instead of keeping the old list, so observers must handle null as
        // well as a list.
        CityRepository.getInstance(ActivityHolder.Holder.INSTANCE.getContext()).queryCities(new CityRepository.CityListCallback() {
            @Override
            public void onFailed(String errorMsg) {
                cityList.postValue(null);
            }

            @Override
            public void onSuccess(List<CityInfo> dbBeanList) {
                cityList.postValue(dbBeanList);
            }
        });

    }


    /**
     * Success and failure both post null to updateResult, so the value signals completion only and
     * carries no city data.
     */
    public void updateCity(String cityCode, Boolean isAutoLocation) {
        CityRepository repository = CityRepository.getInstance(ActivityHolder.Holder.INSTANCE.getContext());
        CityRepository.CityInfoCallback callback = new CityRepository.CityInfoCallback() {
            @Override
            public void onSaved(CityInfo cityInfo) {
                updateResult.postValue(null);
            }

            @Override
            public void onFailed(String errorMsg) {
                updateResult.postValue(null);
            }
        };
        // CityInfoSaver runs on an io thread, and CityInfoObserver, built with the callback above,
        // receives the outcome on the main thread.
        Observable.create(new CityInfoSaver(repository, cityCode, isAutoLocation)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CityInfoObserver(repository, callback));
    }


    public void refreshWeatherByCities(List<String> citys) {
        WeatherApiClient client = WeatherApiClient.getInstance();
        IResponse<List<WeatherByCityListBean>> response = new IResponse<List<WeatherByCityListBean>>() {
            @Override
            public void onFailure(String msg, String msgCode) {

            }

            @Override
            public void onSuccess(List<WeatherByCityListBean> bean) {
                // Each returned city gets its own Observable and repository write, run
                // independently on io; three cities in the reply give three separate saves. A null
                // or empty reply, like a failure, writes nothing.
                if (bean != null && bean.size() > 0) {
                    for (WeatherByCityListBean bean1 : bean) {
                        String citycode = bean1.getCityCode();
                        String mixTemperature = bean1.getMixTemperature();
                        String maxTemperature = bean1.getMaxTemperature();
                        String weather = bean1.getWeather();
                        CityRepository repository = CityRepository.getInstance(ActivityHolder.Holder.INSTANCE.getContext());
                        CityWeatherSavedListener listener = new CityWeatherSavedListener(CityManagerViewModel.this);
                        Observable.create(new CityWeatherSaver(repository, citycode, mixTemperature, maxTemperature, weather))
                                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new CityWeatherObserver(repository, listener));
                    }
                }
            }
        };
        WeatherApi api = WeatherApi.getInstance();
        CityWeatherListResponse callback = new CityWeatherListResponse(client, response);
        String path = StringDecoder.decode("");
        // City codes keep the order of the given list; an empty list sends an empty array.
        JSONArray cityArray = new JSONArray();
        for (int i = 0; i < citys.size(); i++) {
            cityArray.put(citys.get(i));
        }
        JSONObject body = new JSONObject();
        try {
            body.put(StringDecoder.decode(""), cityArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Volley.newRequestQueue creates and starts a new queue on every call; the success and
        // error listeners are both built from the same api and callback pair.
        Volley.newRequestQueue(ActivityHolder.Holder.INSTANCE.context)
                .add(new AuthorizedJsonRequest(1, ApiUrls.getUrl(path), body, null,
                        new JsonResponseListener2(api, callback), new ErrorCallbackAdapter(api, callback)));
    }


    /**
     * Takes the old code as an int and the new code as a string; the work runs on io, and
     * CityRemoveObserver handles the result on the main thread without posting to any LiveData
     * here.
     */
    public void removeCity(int oldCode, String newCode) {
        CityRepository repository = CityRepository.getInstance(ActivityHolder.Holder.INSTANCE.getContext());
        Observable.create(new CityRemoveOnSubscribe(repository, oldCode, newCode)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CityRemoveObserver(repository));
    }
}
