/*
 * Lazily created singleton that issues weather-service requests. Each method builds a request for
 * a decoded endpoint URL, adds its arguments as parameters, executes it and relays the outcome to
 * the caller's IResponse on the UI thread. The only shared state is the singleton instance. Every
 * method first requires WeatherApi.getInstance() to be non-null and throws NullPointerException
 * otherwise, before any request is built. A null callback is accepted, and results are then
 * dropped.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.obraren.tool.network.response.IResponse;
import com.obraren.weather.model.bean.PageConfigBean;
import com.obraren.weather.model.bean.RealTimeBean;
import com.obraren.weather.model.bean.WeatherPageDataBean;

import java.util.Objects;

/**
 * <p>
 * 天气请求相关
 * </p>
 */
public class WeatherApiClient {

    /**
     * volatile is what makes the double-checked locking in getInstance correct. Without it,
     * another thread could see a non-null reference to an object that is not yet fully
     * constructed.
     */
    public static volatile WeatherApiClient sInstance;

    public static WeatherApiClient getInstance() {
        // The first check skips locking once the instance exists. The second check, inside the
        // lock, stops two threads that both saw null from creating two instances.
        if (sInstance == null) {
            synchronized (WeatherApiClient.class) {
                if (sInstance == null) {
                    sInstance = new WeatherApiClient();
                }
            }
        }
        return sInstance;
    }

    /**
     * 查询城市信息
     */
    public void requestCityInfo(final String icode, final IResponse callback){
        // Fails fast with NullPointerException when WeatherApi has no instance. The returned value
        // is otherwise unused.
        Objects.requireNonNull(WeatherApi.getInstance());
        // The request goes to the decoded endpoint resolved by ApiUrls, and icode is its only
        // parameter.
        RequestBuilder2 request = RequestFactory.newRequest(ApiUrls.getUrl(StringDecoder.decode("")));
        request.addParam(StringDecoder.decode(""), icode);
        request.execute(new IResponse() {
            @Override
            public void onFailure(final String errorCode, final String errorMsg) {
                // Failures are re-posted to the UI thread with the original code and message, so
                // callers can touch views. A null callback skips the post.
                if (callback != null) {
                    ThreadUtils.runInUIThread(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFailure(errorCode, errorMsg);
                        }
                    });
                }
            }

            @Override
            public void onSuccess(Object data) {
                JSONObject jsonObject = (JSONObject) data;
                // Success reaches the caller only when the response is a non-null JSON object
                // whose decoded boolean field is true; otherwise neither callback method is
                // called. Only the callback is handed to CityInfoSuccessTask, not the parsed
                // object.
                if (jsonObject != null && jsonObject.getBoolean(StringDecoder.decode(""))) {
                    if (callback != null) {
                        ThreadUtils.runInUIThread(new CityInfoSuccessTask(callback));
                    }
                }
            }
        });
    }

    /**
     * 获取天气页面信息
     */
    public void fetchPageConfig(String adoptedProvinceCode, String adoptedCityCode, String adoptedDistrictCode, int ownSty, IResponse<PageConfigBean> callback) {
        Objects.requireNonNull(WeatherApi.getInstance());
        RequestBuilder2 request = RequestFactory.newRequest(ApiUrls.getUrl(StringDecoder.decode("")));
        request.addParam(StringDecoder.decode(""), adoptedProvinceCode);
        request.addParam(StringDecoder.decode(""), adoptedCityCode);
        request.addParam(StringDecoder.decode(""), adoptedDistrictCode);
        // ownSty is added as an int parameter after the three codes, which are added as strings in
        // province, city, district order.
        request.addParam(StringDecoder.decode(""), ownSty);
        // Both outcomes are forwarded unchanged to the caller on the UI thread. The page config is
        // passed through exactly as the request layer delivers it.
        request.execute(new IResponse<PageConfigBean>() {
            @Override
            public void onFailure(final String code, final String msg) {
                if(callback != null) {
                    ThreadUtils.runInUIThread(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFailure(code, msg);
                        }
                    });
                }
            }

            @Override
            public void onSuccess(final PageConfigBean t) {
                if(callback != null) {
                    ThreadUtils.runInUIThread(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(t);
                        }
                    });
                }
            }
        });
    }

    /**
     * 获取天气文本
     */
    public void fetchText(String districtCode, String textType, String textBody, IResponse<String> callback) {
        Objects.requireNonNull(WeatherApi.getInstance());
        RequestBuilder2 request = RequestFactory.newRequest(ApiUrls.getUrl(StringDecoder.decode("")));
        request.addParam(StringDecoder.decode(""), districtCode);
        request.addParam(StringDecoder.decode(""), textType);
        request.addParam(StringDecoder.decode(""), textBody);
        // As in fetchPageConfig, the text result and any failure go through runInUIThread.
        // onSuccess and onFailure therefore run on the UI thread, not on the thread that completed
        // the request.
        request.execute(new IResponse<String>() {
            @Override
            public void onFailure(final String code, final String msg) {
                if(callback != null) {
                    ThreadUtils.runInUIThread(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFailure(code, msg);
                        }
                    });
                }
            }

            @Override
            public void onSuccess(final String text) {
                if(callback != null) {
                    ThreadUtils.runInUIThread(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(text);
                        }
                    });
                }
            }
        });
    }

    /**
     * 获取某地区的实时天气信息
     *
     * @param region 查询某个地区的天气信息
     */
    public void fetchRealTimeWeather(String region, String latitude, String longitude, IResponse<RealTimeBean> callback) {
        Objects.requireNonNull(WeatherApi.getInstance());
        RequestBuilder2 request = RequestFactory.newRequest(ApiUrls.getUrl(StringDecoder.decode("")));
        // latitude and longitude are sent as separate string parameters alongside the region.
        request.addParam(StringDecoder.decode(""), region);
        request.addParam(StringDecoder.decode(""), latitude);
        request.addParam(StringDecoder.decode(""), longitude);
        request.execute(new IResponse<RealTimeBean>() {
            @Override
            public void onFailure(final String code, final String msg) {
                if (callback != null) {
                    ThreadUtils.runInUIThread(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFailure(code, msg);
                        }
                    });
                }
            }

            @Override
            public void onSuccess(final RealTimeBean data) {
                if (callback != null) {
                    ThreadUtils.runInUIThread(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(data);
                        }
                    });
                }
            }
        });
    }

    /**
     * 获取某个地区的天气预报信息
     */
    public void fetchWeatherPage(String region, int days, IResponse<WeatherPageDataBean> callback) {
        Objects.requireNonNull(WeatherApi.getInstance());
        RequestBuilder2 request = RequestFactory.newRequest(ApiUrls.getUrl(StringDecoder.decode("")));
        request.addParam(StringDecoder.decode(""), region);
        // days goes to ParamHelper.addIntParamAndGetKey together with the request and a decoded
        // name. The key that call returns is then added with the value Boolean.TRUE.
        request.addParam(ParamHelper.addIntParamAndGetKey(days, request, StringDecoder.decode(""), ""), Boolean.TRUE);
        request.execute(new IResponse<WeatherPageDataBean>() {
            @Override
            public void onFailure(final String code, final String msg) {
                if (callback != null) {
                    ThreadUtils.runInUIThread(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFailure(code, msg);
                        }
                    });
                }
            }

            @Override
            public void onSuccess(final WeatherPageDataBean data) {
                // Forecast data is delivered as received; a null data object reaches the callback
                // unchanged.
                if (callback != null) {
                    ThreadUtils.runInUIThread(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(data);
                        }
                    });
                }
            }
        });
    }
}
