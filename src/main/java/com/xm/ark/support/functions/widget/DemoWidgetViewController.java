/*
 * Sample widget content with two titled parts, each with an icon, temperature and weather text,
 * plus an air line, and a tap target on the root. One lazily created shared instance serves as
 * both the view generator and the updater, so data pushed through updateWidget is what the next
 * generateWidgetView renders. Until data arrives, bindViews builds a built-in default set with the
 * Builder. WidgetData is a plain holder copied field by field from a Builder.
 */
package com.xm.ark.support.functions.widget;

import android.app.PendingIntent;
import android.content.Context;
import android.util.Log;
import android.widget.RemoteViews;

import com.xm.ark.support.R;

import unnamed.StringDecoder;

/**
 * 挂件的样式配置以及点击事件
 */
@Deprecated
public class DemoWidgetViewController extends BaseWidgetView {
    /**
     * Null until updateWidget supplies data or bindViews fills in the defaults.
     */
    public WidgetData widgetData;
    public Context context;
    /**
     * Shared by getGenerator and getWidgetUpdater, so both methods return the same object.
     */
    public static DemoWidgetViewController instance;

    public DemoWidgetViewController(Context context) {
        this.context = context;
    }

    public static IWidgetViewGenerator getGenerator(Context context) {
        if (instance == null) {
            // The application context is stored instead of the caller's, so the static instance
            // does not keep an Activity alive. Only the first call's context is used, and later
            // calls return the existing instance.
            instance = new DemoWidgetViewController(context.getApplicationContext());
        }
        return instance;
    }

    public static IWidgetUpdater getWidgetUpdater(Context context) {
        if (instance == null) {
            instance = new DemoWidgetViewController(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.layout_cus_widget_2;
    }

    @Override
    public void bindViews(RemoteViews remoteViews) {
        // The defaults are built once and kept, so later renders reuse them until updateWidget
        // replaces widgetData.
        if (widgetData == null) {
            Builder builder = new Builder();
            builder.icon1Res(R.mipmap.energy_bottle)
                    .icon2Res(R.mipmap.icon_jindou)
                    .part1Title(StringDecoder.decode(""))
                    .part2Title(StringDecoder.decode(""))
                    .temp1(StringDecoder.decode(""))
                    .temp2(StringDecoder.decode(""))
                    .weather1(StringDecoder.decode(""))
                    .weather2(StringDecoder.decode(""))
                    .air(StringDecoder.decode(""));
            widgetData = builder.build();
        }

        remoteViews.setTextViewText(R.id.tv_title_1, widgetData.part1Title);
        remoteViews.setTextViewText(R.id.tv_title_2, widgetData.part2Title);

        remoteViews.setImageViewResource(R.id.iv_part_1, widgetData.icon1ResId);
        remoteViews.setImageViewResource(R.id.iv_part_2, widgetData.icon2ResId);

        remoteViews.setTextViewText(R.id.tv_temp_1, widgetData.temp1);
        remoteViews.setTextViewText(R.id.tv_weather_1, widgetData.weather1);

        remoteViews.setTextViewText(R.id.tv_temp_2, widgetData.temp2);
        remoteViews.setTextViewText(R.id.tv_weather_2, widgetData.weather2);
        remoteViews.setTextViewText(R.id.tv_air, widgetData.air);

        // 绑定点击事件
        PendingIntent pendingIntent = generateDefaultClickPendingIntent(context);
        // The whole root frame gets the default click intent from BaseWidgetView.
        remoteViews.setOnClickPendingIntent(R.id.fl_root, pendingIntent);
    }

    @Override
    public void updateWidget(Object data) {
        // The cast throws ClassCastException for anything other than WidgetData, and null makes
        // the next render fall back to the default data.
        this.widgetData = (WidgetData) data;
        // This requests a redraw of all NewAppWidget instances, and the new data appears only if
        // that redraw builds its views through this controller.
        notifyWidgetDataChange(context);
    }

    @Override
    public void onEnable(Context context, int provider) {
        Log.i(StringDecoder.decode(""), StringDecoder.decode("") + provider);
    }

    @Override
    public void onDisable(Context context, int provider) {
        Log.i(StringDecoder.decode(""), StringDecoder.decode("") + provider);
    }

    public static class WidgetData {
        public String part1Title;
        public String part2Title;
        public int icon1ResId;
        public int icon2ResId;
        public String temp1;
        public String weather1;
        public String temp2;
        public String weather2;
        public String air;

        /**
         * Copies each builder field; fields never set on the builder stay null, or 0 for the icon
         * ids.
         */
        public WidgetData(Builder builder) {
            this.part1Title = builder.part1TitleText;
            this.part2Title = builder.part2TitleText;
            this.temp1 = builder.temp1Text;
            this.temp2 = builder.temp2Text;
            this.weather1 = builder.weather1Text;
            this.weather2 = builder.weather2Text;
            this.air = builder.airText;
            this.icon1ResId = builder.icon1ResId;
            this.icon2ResId = builder.icon2ResId;
        }
    }

    /**
     * Each setter stores one value and returns this so calls can be chained. build can be called
     * more than once, and each call makes a new WidgetData from the current values.
     */
    public static final class Builder {
        public String part1TitleText;
        public int icon1ResId;
        public String part2TitleText;
        public int icon2ResId;
        public String temp1Text;
        public String temp2Text;
        public String weather1Text;
        public String weather2Text;
        public String airText;

        public Builder() {
        }

        public Builder part1Title(String part) {
            this.part1TitleText = part;
            return this;
        }

        public Builder icon1Res(int resId) {
            this.icon1ResId = resId;
            return this;
        }

        public Builder part2Title(String part) {
            this.part2TitleText = part;
            return this;
        }

        public Builder icon2Res(int resId) {
            this.icon2ResId = resId;
            return this;
        }

        public Builder temp1(String temp) {
            this.temp1Text = temp;
            return this;
        }

        public Builder temp2(String temp) {
            this.temp2Text = temp;
            return this;
        }

        public Builder weather1(String weather) {
            this.weather1Text = weather;
            return this;
        }

        public Builder weather2(String weather) {
            this.weather2Text = weather;
            return this;
        }

        public Builder air(String air) {
            this.airText = air;
            return this;
        }

        public WidgetData build() {
            return new WidgetData(this);
        }
    }
}
