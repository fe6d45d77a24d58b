package unnamed;

import androidx.lifecycle.Observer;

import com.obraren.weather.WeatherFragment;

public class WeatherObserver2 implements Observer<Object> {

    public WeatherObserver2(WeatherFragment fragment) {
    }

    @Override
    public void onChanged(Object value) {
    }
}
