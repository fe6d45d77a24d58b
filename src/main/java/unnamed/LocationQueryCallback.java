/*
 * Publishes a city's radar image list to the view model's radarImages LiveData. A failure posts
 * null, so observers also learn when a request ended without data.
 */
package unnamed;

import com.obraren.tool.network.response.IResponse;
import com.obraren.weather.model.bean.RadarImagesBean;
import com.obraren.weather.viewmodel.CityLocationViewModel;

import java.util.List;

/**
 * 城市雷达图列表的请求结果，发布到 radarImages
 */
public class LocationQueryCallback implements IResponse<List<RadarImagesBean>> {
    public final CityLocationViewModel viewModel;

    public LocationQueryCallback(CityLocationViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(List<RadarImagesBean> images) {
        // postValue lets this callback run on a background thread.
        viewModel.radarImages.postValue(images);
    }

    @Override
    public void onFailure(String code, String msg) {
        viewModel.radarImages.postValue(null);
    }
}
