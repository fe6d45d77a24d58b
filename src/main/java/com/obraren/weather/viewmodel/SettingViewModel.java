/*
 * Sends the three notification switches to the server and only logs the reply; nothing is stored
 * or returned to the caller.
 */
package com.obraren.weather.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.obraren.tool.network.response.IResponse;
import com.obraren.weather.model.bean.PushSwitchBean;
import com.xm.ark.support.functions.widget.Logger;

import unnamed.StringDecoder;
import unnamed.WeatherApi;

/**
 * 设置页的ViewModel：把推送开关同步到服务端（本地保存由页面完成）
 */
public class SettingViewModel extends AndroidViewModel {

    public SettingViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * pushSwitch must not be null, since its fields are read directly; the request is asynchronous
     * and its outcome reaches only the log.
     */
    public void updatePushSwitch(PushSwitchBean pushSwitch) {
        WeatherApi.getInstance().requestWeatherText(pushSwitch.weatherNotify, pushSwitch.calenderNotify,
                pushSwitch.holidayCountdownNotify, new IResponse<String>() {
                    @Override
                    public void onSuccess(String data) {
                        Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + data);
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        // A failure is logged the same way as a success, so the caller gets no
                        // signal either way.
                        Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + msg);
                    }
                });
    }
}
