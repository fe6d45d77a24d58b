/*
 * Searches saved cities by name. searchCity encodes the name and pairs it with a constant through
 * AdLogFormatter to form the only selection argument. It then hands the query to CityRepository
 * together with a CitySearchResultListener built on this view model.
 */
package com.obraren.weather.viewmodel;

import android.util.Pair;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.obraren.database.bean.CityInfo;

import java.util.List;

import unnamed.ActivityHolder;
import unnamed.AdLogFormatter;
import unnamed.CityRepository;
import unnamed.CitySearchResultListener;

public class CitySearchViewModel extends ViewModel {

    public MutableLiveData<List<CityInfo>> recentCities;
    public MutableLiveData<List<CityInfo>> hotCities;
    public MutableLiveData<List<CityInfo>> searchResults;
    public MutableLiveData<Pair<String, List<CityInfo>>> groupedCities;
    public MutableLiveData<Pair<String, List<CityInfo>>> groupedResults;

    public final void searchCity(String cityName) {
        String[] selectionArgs = new String[]{AdLogFormatter.formatPair("FA==", AdLogFormatter.encodeValue(cityName))};
        CityRepository.getInstance(ActivityHolder.Holder.INSTANCE.getContext()).queryCitiesByArgs(selectionArgs, new CitySearchResultListener(this));
    }
}
