/*
 * ViewModel that holds general weather data as LiveData for observers.
 */
package com.obraren.weather.health.model

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.obraren.weather.model.bean.GeneralWeatherBean

class ThermometerViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Starts without a value, so observers get nothing until setValue or postValue.
     */
    var generalWeatherLiveData = MutableLiveData<GeneralWeatherBean>()

}
