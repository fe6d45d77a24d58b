/*
 * Keeps no state of its own; it only hands the Application to AndroidViewModel so getApplication
 * works.
 */
package com.obraren.weather.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

/**
 * 天气模块主页面的ViewModel，由 ViewModelFactory 创建
 */
public class MainViewModel extends AndroidViewModel {

    public MainViewModel(@NonNull Application application) {
        super(application);
    }
}
