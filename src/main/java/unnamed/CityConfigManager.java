/*
 * Lazily creates one shared holder for the city configuration. requestConfig builds a URL from the
 * server's base host, sends it with method 0, and hands success to ConfigResponseListener2 along
 * with this manager and failure to NetErrorListener2. getCurrentCity reads the city from the
 * config it holds and falls back to the last non-empty city.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.xm.ark.adcore.config.data.ConfigBean;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.base.net.NetRequest;
import com.xm.ark.base.net.NetSeverUtils;

/**
 * 说明:城市相关配置获取
 */
public class CityConfigManager {

    public volatile static CityConfigManager instance;

    public Context appContext;
    public volatile ConfigBean config;


    public CityConfigManager(Context context) {
        // Only the application context is kept, so the singleton holds no reference to the
        // caller's context.
        appContext = context.getApplicationContext();
    }

    public static CityConfigManager getInstance(Context context) {
        // Double-checked locking: the volatile field lets later calls skip the lock, and those
        // calls ignore their context argument.
        if (instance == null) {
            synchronized (CityConfigManager.class) {
                if (instance == null) {
                    instance = new CityConfigManager(context);
                }
            }
        }
        return instance;
    }

    public String lastCity = null;

    public String getCurrentCity() {
        String cityName = null;
        if (config != null) {
            //从返回config信息里获取
            cityName = config.getCurCity();
        }
        // An empty config city is replaced by the remembered one, and a null config with no
        // remembered city gives null.
        if (TextUtils.isEmpty(cityName) && !TextUtils.isEmpty(lastCity)) {
            cityName = lastCity;
        }
        if (!TextUtils.isEmpty(cityName)) {
            lastCity = cityName;
        }
        return cityName;
    }

    public void requestConfig(ICommonRequestListener<ConfigBean> listener) {
        StringBuilder sb = new StringBuilder();
        sb.append(NetSeverUtils.getBaseHost());
        sb.append(StringDecoder.decode(""));
        sb.append(StringDecoder.decode(""));
        String url = sb.toString();

        NetRequest.requestBuilder(appContext)
                .Url(url)
                .Method(0)
                .Success(new ConfigResponseListener2(CityConfigManager.this, listener))
                .Fail(new NetErrorListener2(listener))
                .build().request();
    }

}
