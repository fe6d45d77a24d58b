/*
 * loadTabs sends a request whose MainTabResponse gets two Kotlin lambdas. Success posts a copy of
 * the received beans, and failure posts the cached list. postValue is used, so the callbacks may
 * run off the main thread, and observers still receive the value on it.
 */
package com.quavafen.template.module.main;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.alibaba.fastjson.JSON;
import com.obraren.tools.bean.MainTabBean;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import unnamed.AppHelper;
import unnamed.CacheKeys;
import unnamed.KeyValueStore;
import unnamed.MainTabResponse;
import unnamed.RequestBuilderFactory;
import unnamed.StringDecoder;

/**
 * 首页 Tab 列表：向服务端请求（MainTabResponse 会缓存结果），请求失败时用缓存；都没有时是空列表
 */
public class MainViewModel extends ViewModel {

    public final MutableLiveData<List<MainTabBean>> tabBeans = new MutableLiveData<>();

    public void loadTabs() {
        MainTabResponse response = new MainTabResponse(beans -> {
            // The copy keeps later changes to the response's list out of the observed value.
            tabBeans.postValue(new ArrayList<>(beans));
            return Unit.INSTANCE;
        }, message -> {
            // Either way observers get a list, possibly empty, never nothing.
            tabBeans.postValue(getCachedTabs());
            return Unit.INSTANCE;
        });
        AppHelper.createGetRequest(RequestBuilderFactory.create(StringDecoder.decode(""))).execute(response);
    }

    public List<MainTabBean> getCachedTabs() {
        // A missing key yields "", which gives an empty list rather than a parse.
        String json = KeyValueStore.getString(CacheKeys.mainTabKey, "");
        if (TextUtils.isEmpty(json)) {
            return new ArrayList<>();
        }
        // Malformed cached text is not caught here; the exception from parseArray propagates.
        return JSON.parseArray(json, MainTabBean.class);
    }
}
