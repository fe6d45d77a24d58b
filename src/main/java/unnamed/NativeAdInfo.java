/*
 * Copies a native ad's title, package name, icon URL and source type into an AppInfoProvider. Its
 * status starts at 0 and can be changed later.
 */
package unnamed;

import com.xm.ark.adcore.ad.data.result.NativeAd;

public class NativeAdInfo implements AppInfoProvider {
    public int status = 0;
    public String appName;
    public String packageName;
    public String appIcon;
    public String sourceType;

    //构造函数，可以为空
    public NativeAdInfo(NativeAd<?> nativeAd) {
        // A null ad leaves every string field null, with status still 0.
        if (nativeAd == null) return;
        this.appName = nativeAd.getTitle();
        this.packageName = nativeAd.getPackageName();
        this.appIcon = nativeAd.getIconUrl();
        this.sourceType = nativeAd.getSourceType();
    }

    @Override
    public String getAppIcon() {
        return appIcon;
    }

    @Override
    public String getAppName() {
        return appName;
    }

    @Override
    public String getPackageName() {
        return packageName;
    }

    @Override
    public int getStatus() {
        return status;
    }

    /**
     * The source type doubles as the description, and the package name below also serves as the
     * app id.
     */
    @Override
    public String getAppDescription() {
        return sourceType;
    }

    @Override
    public String getAppId() {
        return packageName;
    }

    @Override
    public void setStatus(int status) {
        this.status = status;
    }
}
