/*
 * Builds the app's view models for ViewModelProvider, passing the stored Application only to the
 * types whose constructors take it. A single shared factory is kept in a static field through
 * double-checked locking, so the Application given to the first getInstance call is the one every
 * later view model receives. create tests the requested class against each known type in a fixed
 * order and throws for any other class.
 */
package com.obraren.weather;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.obraren.calendar.viewmodel.CalendarDetailViewModel;
import com.obraren.calendar.viewmodel.CalendarViewModel;
import com.obraren.weather.viewmodel.CityLocationViewModel;
import com.obraren.weather.viewmodel.CityManagerViewModel;
import com.obraren.weather.viewmodel.CitySearchViewModel;
import com.obraren.weather.viewmodel.CityWeatherViewModel;
import com.obraren.weather.viewmodel.MainViewModel;
import com.obraren.weather.viewmodel.MineViewModel;
import com.obraren.weather.viewmodel.SettingViewModel;
import com.obraren.weather.viewmodel.WeatherViewModel;

import unnamed.StringDecoder;

public class ViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    @SuppressLint("StaticFieldLeak")
    public static volatile ViewModelFactory instance;

    public final Application application;

    /**
     * Once the instance exists, the argument is ignored. The second null check inside the lock
     * stops two threads that both saw null from each creating a factory.
     */
    public static ViewModelFactory getInstance(Application application) {
        if (instance == null) {
            synchronized (ViewModelFactory.class) {
                if (instance == null) {
                    instance = new ViewModelFactory(application);
                }
            }
        }
        return instance;
    }

    /**
     * Public, so callers can also build a separate factory that bypasses the shared instance.
     */
    public ViewModelFactory(Application application) {
        this.application = application;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // isAssignableFrom is true when modelClass is the listed class or one of its supertypes.
        // For example, asking for ViewModel itself matches this first branch and returns a
        // CitySearchViewModel, so branch order decides such cases.
        if (modelClass.isAssignableFrom(CitySearchViewModel.class)) {
            return (T) new CitySearchViewModel();
        } else if (modelClass.isAssignableFrom(CityManagerViewModel.class)) {
            return (T)new CityManagerViewModel(application);
        } else if (modelClass.isAssignableFrom(CalendarViewModel.class)) {
            return (T)new CalendarViewModel();
        } else if (modelClass.isAssignableFrom(CityWeatherViewModel.class)) {
            return (T)new CityWeatherViewModel();
        } else if (modelClass.isAssignableFrom(WeatherViewModel.class)) {
            return (T)new WeatherViewModel();
        } else if (modelClass.isAssignableFrom(CalendarDetailViewModel.class)) {
            return (T)new CalendarDetailViewModel();
        } else if (modelClass.isAssignableFrom(CityLocationViewModel.class)) {
            return (T)new CityLocationViewModel(application);
        } else if (modelClass.isAssignableFrom(MainViewModel.class)) {
            return (T)new MainViewModel(application);
        } else if (modelClass.isAssignableFrom(MineViewModel.class)) {
            return (T) new MineViewModel(application);
        } else if (modelClass.isAssignableFrom(SettingViewModel.class)) {
            return (T)new SettingViewModel(application);
        } else {
            // The exception message ends with the requested class's full name.
            throw new IllegalArgumentException(StringDecoder.decode("") + modelClass.getName());
        }
    }
}
