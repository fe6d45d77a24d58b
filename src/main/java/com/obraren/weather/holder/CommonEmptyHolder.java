/*
 * Holder that adds nothing to BaseHolder and only passes itemView up.
 */
package com.obraren.weather.holder;

import android.view.View;

import com.obraren.tools.holder.BaseHolder;

/**
 * 未知类型的列表项用的空 holder
 */
public class CommonEmptyHolder extends BaseHolder {

    public CommonEmptyHolder(View itemView) {
        super(itemView);
    }
}
