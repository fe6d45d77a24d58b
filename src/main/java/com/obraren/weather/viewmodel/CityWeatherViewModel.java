package com.obraren.weather.viewmodel;

import androidx.lifecycle.ViewModel;

/**
 * 城市天气页的ViewModel，由 ViewModelFactory 创建
 */
public class CityWeatherViewModel extends ViewModel {
}
