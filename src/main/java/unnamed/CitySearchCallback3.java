/*
 * Handles the outcome of a city list request for one search keyword, either clearing the view
 * model's grouped cities or passing the list on to a GroupCitiesTask for grouping.
 */
package unnamed;

import com.obraren.database.bean.CityInfo;
import com.obraren.weather.viewmodel.CitySearchViewModel;

import java.util.List;

public class CitySearchCallback3 implements CityRepository.CityListCallback {
    public final CitySearchViewModel viewModel;
    public final String keyword;

    public CitySearchCallback3(CitySearchViewModel viewModel, String keyword) {
        this.viewModel = viewModel;
        this.keyword = keyword;
    }

    @Override
    public void onFailed(String msg) {
        // Observers of groupedCities receive null on failure, not an empty grouping.
        viewModel.groupedCities.postValue(null);
    }

    @Override
    public void onSuccess(List<CityInfo> list) {
        CityRepository.getInstance(ContextProvider.Holder.INSTANCE.getContext()).queryCities(new GroupCitiesTask(viewModel,
                list, keyword));
    }
}
