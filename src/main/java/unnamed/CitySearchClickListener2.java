/*
 * Handles a tap on an entry in the city search activity's list. If the entry at that position in
 * keywordCities is marked done, it is a final city choice. That choice is returned to the caller
 * as an activity result, set on a shared LiveData, or saved through CityRepository. Otherwise the
 * tapped text becomes the selected province, and a keyword query runs on the io scheduler. The
 * matching list is then delivered to the view model on the main thread.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.obraren.weather.citymanager.CitySearchActivity;
import com.obraren.weather.citymanager.adapter.CityProvAdapter;
import com.obraren.weather.viewmodel.CitySearchViewModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;

/**
 * 功能描述:省份列表点击后响应事件
 */
public final class CitySearchClickListener2 implements CityProvAdapter.OnCityClickListener {

    public final CitySearchActivity activity;

    public CitySearchClickListener2(CitySearchActivity activity) {
        this.activity = activity;
    }

    /**
     * position indexes activity.keywordCities and item is the displayed text; both are logged and
     * an event is tracked before any branch.
     */
    public void onItemClick(int position, String item) {
        Objects.requireNonNull(activity);
        Log.i(StringDecoder.decode(""), StringDecoder.decode("") + position + StringDecoder.decode("") + item);
        EventTracker2.track(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));

        // A done entry ends the search, while any other entry drills into a province; position
        // must be a valid index into keywordCities or get throws.
        boolean DataBool = Boolean.valueOf(activity.keywordCities.get(position).isDone());
        if (DataBool) {
            StatsTracker.report(StringDecoder.decode(""));
            // With backToastEnabled, the entry's Chinese name is returned through setResult with
            // code 2 under extraAuxKey, and the activity closes.
            if (activity.backToastEnabled) {
                String cityName = activity.keywordCities.get(position).getName__cn();
                Intent intent = new Intent();
                intent.putExtra(CitySearchActivity.extraAuxKey, cityName);
                activity.setResult(2, intent);
                activity.finish();
            } else if (!TextUtils.isEmpty(activity.cityArg)) {
                LiveDataStore.LazyHolder.INSTANCE.getLiveData(StringDecoder.decode(""))
                        .setValue(activity.keywordCities.get(position));
                activity.finish();
            } else {
                String cityCode = activity.keywordCities.get(position).getCityCode();
                String province_cn = activity.keywordCities.get(position).getProvince();
                String district_cn = activity.keywordCities.get(position).getDistrict_cn();
                String name__cn = activity.keywordCities.get(position).getName__cn();
                // Completion of the asynchronous add is left to CitySearchResultListener2, so this
                // branch does not finish the activity itself.
                CityRepository.getInstance(AppContextProvider.Holder.INSTANCE.getContext()).addCityAsync(cityCode, province_cn, district_cn, name__cn, false, new CitySearchResultListener2(activity));
            }
            return;
        }

        activity.provTextView.setText(item);
        // Certain province names, matched by substring or exact value, take the
        // CitySearchCallback3 path and every other name uses CitySearchCallback2; the query built
        // is otherwise identical in both branches.
        if (item.contains(StringDecoder.decode("")) || item.equals(StringDecoder.decode(""))
                || item.equals(StringDecoder.decode("")) || item.equals(StringDecoder.decode(""))
                || item.equals(StringDecoder.decode("")) || item.equals(StringDecoder.decode(""))) {
            CitySearchViewModel viewModel = activity.viewModel;
            Objects.requireNonNull(viewModel);
            CityRepository repository = CityRepository.getInstance(AppContextProvider.Holder.INSTANCE.getContext());
            String[] keywords = {AdLogFormatter.concat("", AdLogFormatter.normalize(item))};
            CitySearchCallback3 callback = new CitySearchCallback3(viewModel, item);
            Objects.requireNonNull(repository);
            // CityListQuery runs on Schedulers.io() and results are observed on the main thread,
            // so the callback runs on the UI thread.
            Observable.create(new CityListQuery(repository, keywords)).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new ListSubscriber(repository, callback));
        } else {
            CitySearchViewModel viewModel = activity.viewModel;
            Objects.requireNonNull(viewModel);
            CityRepository repository = CityRepository.getInstance(AppContextProvider.Holder.INSTANCE.getContext());
            String[] keywords = {AdLogFormatter.concat("", AdLogFormatter.normalize(item))};
            CitySearchCallback2 callback = new CitySearchCallback2(viewModel, item);
            Objects.requireNonNull(repository);
            Observable.create(new CityListQuery(repository, keywords)).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new ListSubscriber(repository, callback));
        }
    }
}
