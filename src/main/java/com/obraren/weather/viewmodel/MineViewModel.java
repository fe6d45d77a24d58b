/*
 * Holds a LiveData coin count and a SingleLiveEvent for floating-coin claim results for screens to
 * observe; the constructor only passes the application up.
 */
package com.obraren.weather.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.obraren.tools.eventBus.SingleLiveEvent;
import com.obraren.weather.model.bean.ReceiveFloatingCoinsBean;

public class MineViewModel extends AndroidViewModel {

    public MutableLiveData<Integer> coinCount;
    // 浮动领取金币结果
    public SingleLiveEvent<ReceiveFloatingCoinsBean> floatingCoinsEvent;



    public MineViewModel(@NonNull Application application) {
        super(application);
    }

}
