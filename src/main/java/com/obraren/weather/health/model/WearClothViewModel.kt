/*
 * Supplies the clothing screen with two LiveData streams: a 15-day forecast list and clothing
 * advice paired with the requested time code. The forecast path first parses cached data for the
 * city. Only when that gives no list, or an empty one, does it call the network API, save the JSON
 * result in shared preferences and publish it. Each network callback relaunches on viewModelScope
 * before setting a value. Every failure posts null so observers always receive a result.
 */
package com.obraren.weather.health.model

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.obraren.tool.network.response.IResponse
import com.obraren.weather.health.bean.WearClothBean
import com.obraren.weather.model.bean.Forecast15DayBean
import kotlinx.coroutines.launch
import unnamed.ActivityHolder2
import unnamed.AppHelper
import unnamed.SharedPrefsHelper
import unnamed.StatsTracker
import unnamed.StringDecoder
import unnamed.WeatherApi
import unnamed.WeatherCache

/**
 * 功能　: 穿衣模块viewmodel
 */
class WearClothViewModel(application: Application) : AndroidViewModel(application){

  /**
   * The first element echoes the codeTime argument so observers can match a result to its request;
   * the second is null on failure.
   */
  val wearClothLiveData = MutableLiveData<Pair<String?, WearClothBean?>>()
  val forecastLiveData = MutableLiveData<List<Forecast15DayBean>?>()
  //获取15天天气API
  fun getWeatherInfoByCityCode(cityCode: String?) {
    viewModelScope.launch {
      try {
        // Each null or empty step in this chain falls through the elvis to the network request
        // below.
        WeatherCache.getCachedWeather(cityCode)?.let { cachedWeather ->
          StatsTracker.parseList(cachedWeather, listOf(2, 3, 4))
        }?.takeIf { forecast15Day ->
          forecast15Day!!.isNotEmpty()
        }?.let { forecast15Days ->
          forecastLiveData.value = forecast15Days
        } ?: WeatherApi.getInstance().get15DayForecast(cityCode, null, null, object : IResponse<List<Forecast15DayBean>> {
          override fun onFailure(code: String?, msg: String?) {
            viewModelScope.launch {
              forecastLiveData.value = null
            }
          }

          override fun onSuccess(forecast15Day: List<Forecast15DayBean>?) {
            // The list is serialized so the same string can be stored and then re-parsed like
            // cached data.
            val forecastList = forecast15Day as List<Object>?
            val dataString = Gson().toJson(forecastList)
            // 缓存15天天气数据
            val spName = WeatherCache.spName
            SharedPrefsHelper.log("", spName, "", spName)
            val sharedPreferences = ActivityHolder2.getAppComponent().context.getSharedPreferences(spName, 0)
            // A null cityCode still writes an entry, whose key ends in the text "null".
            SharedPrefsHelper.putString(sharedPreferences, WeatherCache.forecastKeyPrefix + cityCode, dataString)

            viewModelScope.launch {
              // The published list comes from re-parsing the stored JSON, not from the list
              // received.
              forecastLiveData.value = dataString?.let {
                StatsTracker.parseList(it, listOf(2, 3, 4))
              }
            }
          }
        })
      } catch (exception: Exception) {
        // Only exceptions thrown while starting the request land here; errors raised later inside
        // callbacks are not caught.
        forecastLiveData.value = null
      }
    }
  }
  //获取穿衣资讯
  fun loadWearClothNews(codeTime: String?) {
    viewModelScope.launch {
      try {
        WeatherApi.getInstance()
        AppHelper.createRequest(StatsTracker.encode(StringDecoder.decode("")))
            .addParam(StringDecoder.decode(""), codeTime)
            .execute(object : IResponse<Object> {
              override fun onFailure(code: String?, msg: String?) {
                viewModelScope.launch {
                  wearClothLiveData.value = Pair(codeTime, null)
                }
              }

              override fun onSuccess(wearClothBean: Object?) {
                // A non-null response of any other type makes this cast throw ClassCastException.
                val bean = wearClothBean as WearClothBean?
                viewModelScope.launch {
                  wearClothLiveData.value = Pair(codeTime, bean)
                }
              }
            })
      } catch (exception: Exception) {
        wearClothLiveData.value = Pair(codeTime, null)
      }
    }
  }



}
