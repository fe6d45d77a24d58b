package com.quavafen.wallpaper.realpage.home.vm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.obraren.tool.network.response.IResponse;
import com.quavafen.wallpaper.realpage.home.LazyHomeTab;

import java.util.List;

import unnamed.AppHelper;
import unnamed.StatsTracker;
import unnamed.StringDecoder;

/**
 * 壁纸首页：按壁纸类型（1 静态，2 动态）取分类
 */
public class LazyHomeViewModel extends ViewModel {

    public final MutableLiveData<List<LazyHomeTab>> tabsLiveData = new MutableLiveData<>();

    public void loadTabs(int type) {
        AppHelper.createRequest(StatsTracker.buildUrl(StringDecoder.decode("")))
                .addParam(StringDecoder.decode(""), type)
                .execute(new IResponse<List<LazyHomeTab>>() {
                    @Override
                    public void onSuccess(List<LazyHomeTab> data) {
                        tabsLiveData.postValue(data);
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                    }
                });
    }
}
