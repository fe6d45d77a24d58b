/*
 * Holds a pair of tracking strings, an entrance and a source, and carries them between Android
 * components as a Parcelable. The String constructors, the copy constructor and both setters
 * replace a null or empty value with DEFAULT_VALUE. The no-argument and Parcel constructors store
 * their values as given. The parcel layout is entrance then source, and the Parcel constructor
 * must read the fields in that same order.
 */
package com.xm.ark.base.common.ad;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import unnamed.AdLogFormatter;
import unnamed.StringDecoder;

public class SceneAdPath implements Parcelable {
    /**
     * 未设置入口或来源时使用的默认值
     */
    public static final String DEFAULT_VALUE = StringDecoder.decode("");

    /**
     * 扩展参数，入口位置
     */
    private String mActivityEntrance;

    /**
     * 扩展参数，入口来源
     */
    private String mActivitySource;

    public SceneAdPath() {
        mActivityEntrance = StringDecoder.decode("");
        mActivitySource = StringDecoder.decode("");
    }

    /**
     * Normalises both fields after construction. TextUtils.isEmpty treats null and "" alike, so a
     * null argument ends up as DEFAULT_VALUE rather than staying null.
     */
    private void checkAndSetDefaultValue() {
        if (TextUtils.isEmpty(mActivityEntrance)) {
            mActivityEntrance = DEFAULT_VALUE;
        }

        if (TextUtils.isEmpty(mActivitySource)) {
            mActivitySource = DEFAULT_VALUE;
        }
    }

    /**
     * Only the entrance is supplied; the source takes the decoded initial value before both fields
     * are normalised.
     */
    public SceneAdPath(@NonNull String activityEntrance) {
        mActivityEntrance = activityEntrance;
        mActivitySource = StringDecoder.decode("");
        checkAndSetDefaultValue();
    }

    public SceneAdPath(@NonNull String activityEntrance, @NonNull String activitySource) {
        mActivityEntrance = activityEntrance;
        mActivitySource = activitySource;
        checkAndSetDefaultValue();
    }

    /**
     * Copies through the getters and then normalises, so a source built by the no-argument or
     * Parcel constructor still gets defaults here.
     */
    public SceneAdPath(@NonNull SceneAdPath adPath) {
        mActivityEntrance = adPath.getActivityEntrance();
        mActivitySource = adPath.getActivitySource();
        checkAndSetDefaultValue();
    }

    public String getActivityEntrance() {
        return mActivityEntrance;
    }

    public String getActivitySource() {
        return mActivitySource;
    }

    /**
     * Assigns first and then overwrites, so a null or empty argument leaves DEFAULT_VALUE in the
     * field.
     */
    public void setActivityEntrance(String activityEntrance) {
        this.mActivityEntrance = activityEntrance;
        if (TextUtils.isEmpty(activityEntrance)) {
            mActivityEntrance = DEFAULT_VALUE;
        }
    }

    public void setActivitySource(String activitySource) {
        this.mActivitySource = activitySource;
        if (TextUtils.isEmpty(activitySource)) {
            mActivitySource = DEFAULT_VALUE;
        }
    }

    @NonNull
    @Override
    public String toString() {
        // The text is the decoded prefix, then the entrance passed through AdLogFormatter, then
        // the raw source.
        final StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(StringDecoder.decode(""));
        AdLogFormatter.append(stringBuilder, mActivityEntrance, "");
        stringBuilder.append(mActivitySource);

        return stringBuilder.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mActivityEntrance);
        dest.writeString(mActivitySource);
    }

    /**
     * Reads the fields in writeToParcel order and skips default substitution, so a null written
     * out comes back as null.
     */
    public SceneAdPath(Parcel in) {
        mActivityEntrance = in.readString();
        mActivitySource = in.readString();
    }

    /**
     * Required by the Parcelable contract to rebuild instances. It always creates a plain
     * SceneAdPath.
     */
    public static final Creator<SceneAdPath> CREATOR = new Creator<SceneAdPath>() {
        @Override
        public SceneAdPath createFromParcel(Parcel in) {
            return new SceneAdPath(in);
        }

        @Override
        public SceneAdPath[] newArray(int size) {
            return new SceneAdPath[size];
        }
    };
}
