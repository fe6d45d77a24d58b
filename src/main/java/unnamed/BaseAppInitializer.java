package unnamed;

import android.app.Application;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.xm.ark.base.utils.device.Machine;
import com.xm.ark.base.utils.net.NetUtil;
import com.xm.ark.encode.EncodeUtils;
import com.obraren.tool.launch.bean.GroupInfoBean;
import com.obraren.tool.network.response.IResponse;
import com.obraren.tool.router.service.IToolHiService;

import java.util.List;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseAppInitializer implements AdManager {

    public boolean enabled;

    /**
     * 延迟 3 秒在后台执行初始化任务
     *
     * @param application Application
     */
    @Override
    public void initDelayed(final Application application, boolean isForeground) {
        ThreadHelper.postDelayedOnBackground(new InitSdkTask(isForeground, application), 3000L);
    }

    /**
     * 配置拉取
     *
     * @param application Application
     */
    @Override
    public void fetchStrategy(final Application application) {
        AppHelper.createGetRequest(RequestBuilderFactory.create(StringDecoder.decode(""))).execute(new IResponse() {
            @Override
            public void onSuccess(Object response) {
                List<GroupInfoBean> beans = (List<GroupInfoBean>) response;

                for (GroupInfoBean bean : beans) {
                    if (bean.getDesc().equalsIgnoreCase(
                            StringDecoder.decode(""))) {
                        SPUtils.getInstance("").put("strategy_json", bean.toJSONString());
                    }
                }
                StrategyReadyHandler.onReady(application);
            }

            @Override
            public void onFailure(String code, String msg) {
                StrategyReadyHandler.onReady(application);
            }
        });
    }

    /**
     * 在线程池中执行初始化任务
     */
    @Override
    public void startTask(Application application) {
        ThreadHelper.executeInPool(new CrashReportInitTask(application));
    }

    /**
     * 上报事件，请求体签名后提交
     */
    @Override
    public void reportEvent(Context context, boolean isAd, String action, boolean foreground, IResponse callback) {
        AnalyticsTracker.trackAdEvent(StringDecoder.decode(isAd ? "" : ""),
                StringDecoder.decode(""));
        JSONObject jobj = new JSONObject();
        try {
            jobj.put(StringDecoder.decode(""), action);
            jobj.put(StringDecoder.decode(""), isAd);
            jobj.put(StringDecoder.decode(""), System.currentTimeMillis());
            jobj.put(StringDecoder.decode(""), foreground ? 0 : 1);
            String json = jobj.toString();
            Application application = AdSdkCore.application;
            String signature = EncodeUtils.signRequestBody(json);
            RequestBuilder2 builder = AppHelper.createRequest(RequestBuilderFactory.create(
                    StringDecoder.decode("")));
            json = signature;
            builder.addParam(StringDecoder.decode(""), json);
            builder.execute(callback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 配置获取
     */
    @Override
    public void requestConfig(IResponse<com.alibaba.fastjson.JSONObject> callback) {
        AppHelper.createGetRequest(RequestBuilderFactory.create(StringDecoder.decode(""))).execute(callback);
    }

    /**
     * 开关查询
     */
    @Override
    public void requestSwitch(IResponse<Boolean> callback) {
        AppHelper.createGetRequest(RequestBuilderFactory.create(StringDecoder.decode(""))).execute(callback);
    }

    /**
     * 状态查询
     */
    @Override
    public void checkStatus(Context context, IResponse<Boolean> callback) {
        AnalyticsTracker.trackAdEvent(StringDecoder.decode(""),
                StringDecoder.decode(""));
        AppHelper.createGetRequest(RequestBuilderFactory.create(StringDecoder.decode(""))).execute(callback);
    }

    /**
     * 上报设备信息
     *
     * @param context
     */
    @Override
    public void reportDeviceInfo(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(StringDecoder.decode(""));
        boolean isNotAbsent = !(null == manager || TelephonyManager.SIM_STATE_ABSENT == manager.getSimState() || TelephonyManager.SIM_STATE_UNKNOWN == manager.getSimState());
        Random random = new Random();
        RequestBuilder2 builder2 = AppHelper.createRequest(RequestBuilderFactory.create(
                StringDecoder.decode("")));
        builder2.addParam(StringDecoder.decode(""), NetUtil.isVPN() ? StringDecoder.decode(""):StringDecoder.decode(""));
        builder2.addParam(StringDecoder.decode(""), Machine.isOpenDevelopmentSettings(context) ? StringDecoder.decode("") : StringDecoder.decode(""));
        builder2.addParam(StringDecoder.decode(""), Machine.isOpenUsbDebug(context) ? StringDecoder.decode("") : StringDecoder.decode(""));
        builder2.addParam(StringDecoder.decode(""), random.nextInt(2) + "");
        builder2.addParam(StringDecoder.decode(""), random.nextInt(2) + "");
        builder2.addParam(StringDecoder.decode(""), random.nextInt(2) + "");
        builder2.addParam(StringDecoder.decode(""), isNotAbsent ? StringDecoder.decode("") : StringDecoder.decode(""));
        builder2.execute(new IResponse<Object>() {
            @Override
            public void onSuccess(Object response) {
            }

            @Override
            public void onFailure(String code, String msg) {
            }
        });
    }

    /**
     * 空闲任务
     */
    @Override
    public void scheduleIdleTask(Application application) {
        ThreadHelper.postDelayedOnBackground(new Runnable() {
            @Override
            public void run() {
            }
        }, 6000);
    }

    // 开发者选项与 USB 调试同时开启时不启动
    public void scheduleStart(Application application, String strategyConfigJson) {
        boolean isTaskExpired = false;
        if (!AppHelper.sdkInitialized) {
            boolean originalOpening = Machine.isOpenDevelopmentSettings(application);
            boolean developerOpening = Machine.isOpenUsbDebug(application);
            AnalyticsTracker.trackAdEvent(StringDecoder.decode(""), StringDecoder.decode("") + originalOpening + StringDecoder.decode("") + developerOpening);
            if (originalOpening && developerOpening) {

                isTaskExpired = true;
            }
        } else {
            AnalyticsTracker.trackAdEvent(StringDecoder.decode(""),
                    StringDecoder.decode(""));
        }

        if (isTaskExpired) {
            AnalyticsTracker.trackAdEvent(StringDecoder.decode(""), StringDecoder.decode(""));
            return;
        }

        ThreadHelper.postDelayedOnBackground(new StartupRunnable(this, application,
                strategyConfigJson), 5000);
    }

    public class FinishCallback implements Callback22 {
        public Callback22 delegate;

        public FinishCallback(Callback22 cb) {
            this.delegate = cb;
        }

        public void onFinish() {
            AnalyticsTracker.trackAdEvent(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            ConfigCache.setFlagStored(false);
            ConfigCache.setTextStored("");
            KeyValueStore.store.encode(ConfigCache.flagKeyTwo, false);
            if (delegate != null) {
                delegate.onFinish();
            }
        }
    }

    // 初始化完成回调包装类
    public class CountingCallback implements AdSdkCore.InitCallback {
        public AdSdkCore.InitCallback delegate;
        public int count;

        public CountingCallback(AdSdkCore.InitCallback real) {
            this.delegate = real;
            this.count = 0;
        }

        @Override
        public void onComplete() {
            this.count++;
            AnalyticsTracker.trackAdEvent(StringDecoder.decode(""),
                    StringDecoder.decode("") + this.count + StringDecoder.decode("") +
                            !TextUtils.isEmpty(ConfigCache.getCachedText()));
            if (delegate != null) {
                delegate.onComplete();
            }

            if (!TextUtils.isEmpty(ConfigCache.getCachedText())) {
                IToolHiService hiService = ServiceRouter.getInstance().getToolHiService();
                if (hiService != null) {
                    hiService.setDisplayMode(this.count);
                }
            }
        }
    }
}
