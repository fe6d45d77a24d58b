/*
 * Loads the stored area entries from the database off the main thread and publishes them through a
 * LiveData, paired with the caller's init flag. For one entry, it returns the 15-day forecast
 * parsed from the entity's stored JSON. When that JSON is absent or parses to an empty list, it
 * fetches the forecast from WeatherApi instead. It then serializes the result to JSON, saves it on
 * the entity through CacheDao, and parses it back. Results reach callers only through the success
 * and error callbacks.
 */
package com.obraren.weather.smartnotify

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.obraren.tool.network.response.IResponse
import com.obraren.weather.model.bean.Forecast15DayBean
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ActivityHolder2
import unnamed.AppDatabaseManager
import unnamed.CacheDao
import unnamed.CacheEntity
import unnamed.MainDispatcher
import unnamed.ResolverHolder
import unnamed.StatsTracker
import unnamed.WeatherApi

class SmartNotifyViewModel(application: Application): AndroidViewModel(application) {

    val resultLiveData = MutableLiveData<Pair<Boolean, MutableList<CacheEntity>?>>()

    fun requestData(init: Boolean) {
        viewModelScope.launch {
            // Any exception from the database lookup becomes null, so observers receive (init,
            // null) instead of the error propagating.
            var list = withContext(ResolverHolder.SECONDARY_RESOLVER) {
                try {
                    AppDatabaseManager.getInstance(ActivityHolder2.MAIN_COMPONENT.app.context).database?.areaDao()?.all
                }catch (e:Exception) {
                    null
                }
            }
            // viewModelScope runs on the main dispatcher by default, which is what lets value be
            // assigned directly here.
            resultLiveData.value = Pair(init, list)
        }
    }

    fun getWeatherInfoByCityCode(smartEntity: CacheEntity, error: (() -> Unit)? = null, success: ((ArrayList<Forecast15DayBean>) -> Unit)?) {
        viewModelScope.launch {
            try {
                val tempList = smartEntity.dataString?.let {
                    StatsTracker.parseForecasts(it)
                }
                // Nothing cached yet: fetch the forecast and store it on the entity
                if (tempList == null || tempList.isEmpty()) {
                    WeatherApi.getInstance().get15DayForecast(smartEntity.cityCode, null, null, object : IResponse<List<Forecast15DayBean>?> {
                        override fun onFailure(code: String?, msg: String?) {
                            error?.invoke()
                        }

                        override fun onSuccess(result: List<Forecast15DayBean>?) {
                            val list = result as List<Forecast15DayBean>
                            // The JSON is written to the entity and saved before success fires, so
                            // a later call for the same entity takes the cached branch.
                            viewModelScope.launch (ResolverHolder.SECONDARY_RESOLVER) {
                                val string = Gson().toJson(list)
                                smartEntity.dataString = string
                                CacheDao.save(smartEntity)
                                withContext(MainDispatcher.main){
                                    // Parsing the JSON just saved makes both branches hand callers
                                    // a list built by parseForecasts.
                                    success?.invoke(StatsTracker.parseForecasts(string))
                                }
                            }
                        }

                    })
                } else {
                    success?.invoke(tempList)
                }
            }catch (e: Exception) {
                error?.invoke()
            }
        }
    }
}
