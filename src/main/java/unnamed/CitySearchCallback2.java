/*
 * Turns the result of a city lookup into a value posted to the view model's grouped results. It
 * pairs the search keyword with the list so observers can tell which query the list answers.
 */
package unnamed;

import android.util.Pair;

import com.obraren.database.bean.CityInfo;
import com.obraren.weather.viewmodel.CitySearchViewModel;

import java.util.List;

/**
 * Usage：城市搜索回调
 */
public class CitySearchCallback2 implements CityRepository.CityListCallback {

    public final CitySearchViewModel viewModel;
    public final String keyword;

    public CitySearchCallback2(CitySearchViewModel viewModel, String keyword) {
        this.viewModel = viewModel;
        this.keyword = keyword;
    }

    @Override
    public void onFailed(String error) {
        // 搜索失败，清空结果
        viewModel.groupedResults.postValue(null);
    }

    @Override
    public void onSuccess(List<CityInfo> cityInfos) {
        // Null and zero-length lists are treated like a failure and post null, so observers see a
        // cleared state rather than a stale list.
        if (cityInfos != null && cityInfos.size() > 0) {
            // 传递关键字和搜索结果
            viewModel.groupedResults.postValue(new Pair<>(keyword, cityInfos));
        } else {
            // 空结果也清空显示
            viewModel.groupedResults.postValue(null);
        }
    }
}
