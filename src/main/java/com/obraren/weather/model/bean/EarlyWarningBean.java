/*
 * Holds one weather alert that can pass between screens in two ways: as a Parcelable, through
 * CREATOR and the Parcel constructor, or through Java serialization.
 */
package com.obraren.weather.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 天气预警（可放入 Bundle 传给预警详情页）
 */
public class EarlyWarningBean implements Parcelable, Serializable {

    public String alertId;

    public String code;//预警类型与等级编码

    public String description;

    public long pubtimestamp;//发布时间（秒）

    public EarlyWarningBean() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Reordering or adding a
     * field on only one side shifts every later value.
     */
    protected EarlyWarningBean(Parcel in) {
        alertId = in.readString();
        code = in.readString();
        description = in.readString();
        pubtimestamp = in.readLong();
    }

    public String getAlertId() {
        return alertId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(alertId);
        dest.writeString(code);
        dest.writeString(description);
        dest.writeLong(pubtimestamp);
    }

    @Override
    public int describeContents() {
        // Zero because the parcel carries no file descriptors.
        return 0;
    }

    /**
     * Android uses this to rebuild instances, and arrays of them, from a Parcel.
     */
    public static final Creator<EarlyWarningBean> CREATOR = new Creator<EarlyWarningBean>() {
        @Override
        public EarlyWarningBean createFromParcel(Parcel in) {
            return new EarlyWarningBean(in);
        }

        @Override
        public EarlyWarningBean[] newArray(int size) {
            return new EarlyWarningBean[size];
        }
    };
}
