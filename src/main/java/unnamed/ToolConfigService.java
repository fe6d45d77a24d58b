/*
 * ARouter-registered implementation of IToolConfigService that answers configuration queries. Most
 * getters read AppHelper.params at call time. OAID and CDID come from AdSdkCore.mdidInfo, the app
 * id, version code and env mode are fixed literals, and the app name and environment are decoded
 * strings.
 */
package unnamed;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.xm.ark.adcore.core.MdidInfo;
import com.obraren.tool.router.service.IToolConfigService;

/**
 * ARouter resolves lookups of this path to this class.
 */
@Route(path = "/toolconfig/config")
public class ToolConfigService implements IToolConfigService {
    @Override
    public int getNetMode() {
        return AppHelper.params.netMode;
    }

    @Override
    public String getOaid() {
        MdidInfo mdidInfo = AdSdkCore.mdidInfo;
        // Returns an empty string rather than null when AdSdkCore holds no MdidInfo.
        if (mdidInfo != null) {
            return mdidInfo.getOaid();
        }
        return "";
    }

    @Override
    public String getPrdId() {
        return AppHelper.params.prdId;
    }

    @Override
    public boolean isDisableAndroidId() {
        // Android ID is reported as disabled while the privacy manager's dialogShowing flag is
        // true.
        return PrivacyManager.getInstance().dialogShowing;
    }

    @Override
    public String getChannel() {
        return AppHelper.params.channel;
    }

    @Override
    public String getAppName() {
        return StringDecoder.decode("");
    }

    @Override
    public String getAppKey() {
        return AppHelper.params.appKey;
    }

    @Override
    public String getSdkVersion() {
        return AppHelper.params.sdkVersion;
    }

    @Override
    public String getUserId() {
        return AppHelper.params.userId;
    }

    @Override
    public String getCdid() {
        MdidInfo mdidInfo = AdSdkCore.mdidInfo;
        // Uses the same null fallback as getOaid.
        if (mdidInfo != null) {
            return mdidInfo.getCdid();
        }
        return "";
    }

    @Override
    public int getBuildCode() {
        return AppHelper.params.buildCode;
    }

    @Override
    public String getDeviceBrand() {
        return AppHelper.params.deviceBrand;
    }

    @Override
    public String getDeviceModel() {
        return AppHelper.params.deviceModel;
    }

    @Override
    public String getFlavor() {
        return AppHelper.params.flavor;
    }

    @Override
    public String getServerUrl() {
        return AppHelper.params.serverUrl;
    }

    @Override
    public String getApiHost() {
        return AppHelper.params.apiHost;
    }

    @Override
    public String getPackageName() {
        return AppHelper.params.packageName;
    }

    @Override
    public String getEnvironment() {
        return StringDecoder.decode("");
    }

    @Override
    public int getAppId() {
        // A fixed literal, unlike the getters backed by params.
        return 358;
    }

    @Override
    public String getVersionName() {
        return AppHelper.params.versionName;
    }

    @Override
    public int getEnvMode() {
        return 0;
    }

    @Override
    public int getVersionCode() {
        return 22441;
    }

    @Override
    public String getBuildType() {
        return AppHelper.params.buildType;
    }

    /**
     * Does nothing, because every value is read when its getter is called.
     */
    @Override
    public void init(Context context) {
    }
}
