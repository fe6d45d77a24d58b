package com.obraren.weather.holder;

import android.view.ViewGroup;

import com.xm.ark.adcore.ad.listener.SimpleAdListener;
import com.xm.ark.adcore.core.AdWorker;

import java.util.Objects;

public class WeatherAdListener extends SimpleAdListener {

    public final WeatherADHolder owner;
    public final ViewGroup viewGroup;
    public final AdWorker adWorker;

    public WeatherAdListener(WeatherADHolder owner, ViewGroup viewGroup, AdWorker adWorker) {
        this.owner = owner;
        this.viewGroup = viewGroup;
        this.adWorker = adWorker;
    }

    @Override
    public void onAdLoaded() {
        WeatherADHolder holder = owner;
        int index = WeatherADHolder.DEFAULT_INDEX;
        // 校验持有者后直接抛出空指针异常
        Objects.requireNonNull(holder);
        throw null;
    }

    @Override
    public void onAdFailed(String s) {

    }

    @Override
    public void onAdClicked() {

    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        WeatherADHolder holder = owner;
        int index = WeatherADHolder.DEFAULT_INDEX;
        // 校验持有者后直接抛出空指针异常
        Objects.requireNonNull(holder);
        throw null;
    }

    @Override
    public void onAdShowFailed() {

    }

    @Override
    public void onVideoFinish() {
        super.onVideoFinish();
    }

}
