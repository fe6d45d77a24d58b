package com.obraren.littleweather.page.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.obraren.database.AppDatabase;
import com.obraren.littleweather.page.holder.GreatRealtimeWeatherHolder;
import com.obraren.location.LocationModel;
import com.obraren.weather.ViewModelFactory;
import com.obraren.weather.model.bean.WeatherPageDataBean;
import com.obraren.weather.viewmodel.WeatherViewModel;
import com.solnetor.server.ctsbroach.R;

import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppDatabaseManager;
import unnamed.CityRepositoryTest;
import unnamed.LocationHelper;
import unnamed.SharedPrefsStore;

/**
 * The weather of a city in the "Great" skin: a city page (GreatCityWeatherFragment, as GreatWeatherFragment's pager
 * holds it) asks for its weather; the request fails (the server's address is erased), so the page ends its loading with
 * a message and an empty list; with weather of our own in the page's cache a pull to refresh shows it (realtime,
 * sun, 15 days, living indexes) without a new request.
 * The hours of the 24-hour row are left empty: binding one stops at Color.parseColor("") (an erased colour).
 * GreatWeatherFragment itself stops at DeviceIdHelper.getDeviceId: its config provider's route is erased (null).
 */
@RunWith(RobolectricTestRunner.class)
public class GreatCityWeatherFragmentTest {

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue(condition.getAsBoolean());
    }

    private static WeatherPageDataBean weather() {
        return JSON.parseObject("{"
                + "\"realTimeWeather\":{\"temperature\":7,\"skycon\":\"多云\",\"skyconType\":\"CLOUDY\",\"humidity\":\"40%\","
                + "\"windDirection\":\"北风\",\"windSpeed\":\"3级\",\"ultravioletDesc\":\"弱\",\"aqi\":45,"
                + "\"sunriseTime\":\"07:10\",\"sunsetTime\":\"17:20\"},"
                + "\"earlyWarningWeathers\":[],"
                + "\"forecast24HourWeather\":{\"forecastKeypoint\":\"未来两小时不会下雨\",\"forecast24HourWeathers\":[]},"
                + "\"forecast15DayWeathers\":["
                + "{\"date\":\"2024-01-05\",\"skyconValue\":\"CLOUDY\",\"skyconDesc\":\"多云\",\"temperature\":{\"min\":-2,\"max\":8,\"avg\":3},"
                + "\"humidity\":{\"avg\":\"40%\"},\"windSpeed\":{\"avgSpeed\":\"3级\"},\"windDirection\":{\"avgDirection\":\"北风\"}},"
                + "{\"date\":\"2024-01-06\",\"skyconValue\":\"SUNNY\",\"skyconDesc\":\"晴\",\"temperature\":{\"min\":-4,\"max\":6,\"avg\":1},"
                + "\"humidity\":{\"avg\":\"30%\"},\"windSpeed\":{\"avgSpeed\":\"2级\"},\"windDirection\":{\"avgDirection\":\"西风\"}}],"
                + "\"lifeIndices\":[{\"lifeType\":1,\"index\":\"穿衣\",\"value\":\"冷\",\"copywriting\":\"建议穿羽绒服\"}]}",
                WeatherPageDataBean.class);
    }

    @Test
    public void aFailedRequestEndsTheLoadingAndACachedWeatherIsShownOnRefresh() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        GreatCityWeatherFragment page = new GreatCityWeatherFragment();
        int toasts = ShadowToast.shownToastCount();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        await(() -> page.initialized && ShadowToast.shownToastCount() >= toasts + 2);
        int failures = ShadowToast.shownToastCount();
        assertFalse(page.refreshLayout.refreshing);
        assertEquals(0, page.adapter.getItemCount());

        page.pageData = weather();
        page.lastFetchTime = System.currentTimeMillis();
        page.refreshLayout.mRefreshListener.onRefresh(page.refreshLayout);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(8, page.adapter.getItemCount());
        RecyclerView list = page.recyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        GreatRealtimeWeatherHolder realtime = (GreatRealtimeWeatherHolder) list.findViewHolderForAdapterPosition(0);
        assertNotNull(realtime);
        assertEquals("7", realtime.getBinding().tvTemperature.getText().toString());
        assertEquals("多云", realtime.getBinding().tvWeatherDescription.getText().toString());
        assertEquals(failures, ShadowToast.shownToastCount()); // no new request, so no new failure
    }

    @Test
    public void theWeatherTabStillHearsOfDeletedCitiesAfterItsViewIsMadeAgain() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        GreatWeatherFragment tab = new GreatWeatherFragment();
        tab.setUserVisibleHint(false); // a tab the pager keeps off screen: it loads nothing yet
        FragmentManager fragments = host.getSupportFragmentManager();
        fragments.beginTransaction().add(android.R.id.content, tab).commitNow();
        fragments.beginTransaction().detach(tab).commitNow(); // as the main pager drops a tab's view
        fragments.beginTransaction().attach(tab).commitNow();

        assertTrue(EventBus.getDefault().isRegistered(tab)); // CityDeleteEvent reaches deleteCityData
        fragments.beginTransaction().remove(tab).commitNow();
        assertFalse(EventBus.getDefault().isRegistered(tab));
    }

    @Test
    public void aLocationAnswerThatArrivesAfterTheTabIsLeftIsStillHandled() throws Exception {
        AppDatabase db = CityRepositoryTest.useInMemoryDatabase(); // the app's database name is erased
        LocationHelper.LocationCallback[] asked = new LocationHelper.LocationCallback[1];
        LocationHelper.instance = new LocationHelper() {
            @Override
            public void requestLocation(LocationCallback callback) {
                asked[0] = callback; // the location SDK answers later
            }
        };
        try {
            AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            GreatWeatherFragment tab = new GreatWeatherFragment();
            tab.setUserVisibleHint(false); // its own loading stops at DeviceIdHelper (see above)
            FragmentManager fragments = host.getSupportFragmentManager();
            fragments.beginTransaction().add(android.R.id.content, tab).commitNow();
            tab.weatherViewModel = ViewModelProviders.of(host, ViewModelFactory.getInstance(host.getApplication()))
                    .get(WeatherViewModel.class); // as lazyFetchData sets it
            tab.requestLocation();
            fragments.beginTransaction().remove(tab).commitNow(); // the user leaves before the answer

            asked[0].onLocationError("timeout"); // no retry dialog without the page: it gives up as after a retry
            LocationModel location = new LocationModel();
            location.setAdCode("110105");
            try {
                asked[0].onLocationSuccess(location);
            } catch (ClassCastException erased) {
                // the next line reads a boolean setting whose erased key ("") is the location's key too
            }
            assertEquals("110105", SharedPrefsStore.getLocation(host).getAdCode());
        } finally {
            LocationHelper.instance = null;
            db.close();
            AppDatabaseManager.instance = null;
        }
    }
}
