/*
 * Handles the weather page request for a GreatCityWeatherFragment by writing results directly into
 * the fragment's fields. Both outcomes hide the loading dialog. Failure also ends the
 * pull-to-refresh and shows a toast. Success acts only while the fragment is added: it stores the
 * data and fetch time, rebinds the adapter, may jump to the last item and post ScrollToTopRunnable
 * after 200 ms, then shows the 24-hour forecast.
 */
package unnamed;

import com.xm.ark.base.utils.toast.ToastUtils;
import com.obraren.littleweather.page.fragment.GreatCityWeatherFragment;
import com.obraren.tool.network.response.IResponse;
import com.obraren.weather.model.bean.WeatherPageDataBean;

/**
 * 天气数据请求回调
 */
public class WeatherResponseCallback implements IResponse {

    public final GreatCityWeatherFragment fragment;

    public WeatherResponseCallback(GreatCityWeatherFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(String code, String message) {
        fragment.hideLoadingDialog();
        fragment.refreshLayout.finishRefresh();
        ToastUtils.showSingleToast(ContextProvider.Holder.INSTANCE.getContext(), StringDecoder.decode(""));
    }

    @Override
    public void onSuccess(Object obj) {
        // The cast comes before any check, so the payload must be a WeatherPageDataBean.
        WeatherPageDataBean pageDataBean = (WeatherPageDataBean) obj;
        //隐藏加载中
        fragment.hideLoadingDialog();
        // Prevents touching views and getChildFragmentManager once the fragment is detached, since
        // that call throws when the fragment is not attached.
        if (fragment.isAdded()) {
            //结束刷新
            fragment.refreshLayout.finishRefresh();
            //更新最后一次拉取的时间
            fragment.lastFetchTime = System.currentTimeMillis();
            fragment.pageData = pageDataBean;
            // Copies the fragment's rain reminder onto the new page data so it survives the
            // replacement.
            fragment.pageData.weatherRainReminderBean = fragment.rainReminder;
            fragment.adapter.setWeatherData(fragment.getChildFragmentManager(), fragment.pageData,
                    fragment.locationName, fragment.adCode, fragment.pageIndex);
            boolean ecpmLimitQ = AppHelper.configHolder.ecpmLimited;

            // item type 6 present and no limit: jump to the last item
            if (fragment.adapter.itemTypes.contains(6) && !ecpmLimitQ) {
                // For example, with 8 items the list jumps to position 7, and ScrollToTopRunnable
                // runs on the main thread 200 ms later.
                fragment.recyclerView.scrollToPosition(fragment.adapter.getItemCount() - 1);

                ThreadHelper.postDelayedOnMain(new ScrollToTopRunnable(this), 200L);
            }
            int temperature = pageDataBean.realTimeWeather.temperature;
            StringDecoder.decode("");
            fragment.cityId = pageDataBean.realTimeWeather.skyconType;
            //更新分时天气
            fragment.showTwentyFourHourForecast();
        }
    }
}
