/*
 * Handles incoming push messages through one lazily created shared instance. That instance holds
 * the application context, a background HandlerThread started at construction, and a notification
 * builder configured once. handlePushMessage takes a class-wide lock and acts on the pass-through
 * flag and response type: it opens a default activity, navigates with ARouter, or dispatches a
 * deep link. It then parses key/value pairs from the params into an analytics event.
 * postPushResult reports a result code and a message id to a server endpoint and logs the outcome.
 */
package unnamed;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.HandlerThread;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.stepaward.push.data.MessageComparator;
import com.obraren.stepaward.push.data.PushDataModel;
import com.obraren.stepaward.push.data.PushMessageInfo;
import com.obraren.tool.network.response.IResponse;

import java.util.ArrayList;
import java.util.Random;

import org.json.JSONObject;
import com.xm.ark.support.functions.widget.Logger;

public class PushManager2 {
    static {
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
    }

    /**
     * 上下文
     */
    public Context appContext;
    public Context context;
    public HandlerThread handlerThread;
    /**
     * Volatile together with the double null check in getInstance means other threads only see a
     * fully constructed instance.
     */
    public static volatile PushManager2 instance;
    public ThreadSafeSingleton repository;
    public NotificationCompat.Builder notificationBuilder;

    /**
     * Only the context from the first call is kept. Later calls return the same instance whatever
     * context they pass.
     */
    public static PushManager2 getInstance(Context context) {
        if (instance == null) {
            synchronized (PushManager2.class) {
                if (instance == null) {
                    instance = new PushManager2(context);
                }
            }
        }
        return instance;
    }

    /**
     * Both the application context and the context passed in are kept. One deep-link branch in
     * handlePushMessage uses the passed context instead of the application one.
     */
    public PushManager2(Context context) {
        appContext = context.getApplicationContext();
        this.context = context;

        PushDataModel.getInstance(context);
        repository = ThreadSafeSingleton.getInstance(context);
        handlerThread = new HandlerThread(StringDecoder.decode(""));
        handlerThread.start();
        new ArrayList<>();
        new MessageComparator();
        context.getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE);
        new Random();

        // The small icon comes from the tool-config provider, which can be null. If it is not
        // resolved, this line throws NullPointerException and construction fails.
        notificationBuilder = new NotificationCompat.Builder(appContext);
        notificationBuilder.setSmallIcon(ServiceRouter.getInstance().getToolConfigService().getNotificationIcon())  // 设置状态栏内的小图标
                .setAutoCancel(true) // 点击是否自动消失
                .setWhen(System.currentTimeMillis()) // 通知产生的时间，会在通知信息里显示，可以不设置
                .setPriority(0)  //设置该通知优先级
                .setTicker(StringDecoder.decode(""));
        NotificationManager notificationManager = (NotificationManager) appContext.getApplicationContext().getSystemService(StringDecoder.decode(""));


    }


    public void handlePushMessage(PushMessageInfo pushMessageInfo) {
        // This locks on the same class monitor that getInstance uses for creation, so push
        // messages are handled one at a time.
        synchronized (PushManager2.class) {
            Logger.log(StringDecoder.decode(""), StringDecoder.decode("") + pushMessageInfo.toString());
            int isPassThrough = pushMessageInfo.getPassThrough();
            int responseType = pushMessageInfo.getResponseType();
            String responseParams = pushMessageInfo.getResponseParams();
            // Navigation happens only when the pass-through value is 0. Any other value goes
            // straight to the analytics step below.
            if (isPassThrough == 0) {
                //当请求参数为空时，跳转到默认页面
                if (TextUtils.isEmpty(responseParams)) {
                    String activityName = StatsTracker.getActivityName(appContext);
                    if (TextUtils.isEmpty(activityName)) {
                        return;
                    }
                    Intent intent = new Intent();
                    intent.setClassName(appContext.getPackageName(), activityName);
                    // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the
                    // application context, not from an activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    try {
                        appContext.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                    // This return also skips the analytics step, whether or not the start
                    // succeeded.
                    return;
                }

                //ARouter
                if (responseType == 0) {
                    ARouter.getInstance().build(Uri.parse(responseParams)).navigation();
                }
                //协议跳转源生页面
                else if (responseType == 1) {
                    // When the params contain the marker, the deep link uses the context passed to
                    // the constructor and is skipped if that context is null. Otherwise it uses
                    // the application context.
                    if (responseParams.contains(StringDecoder.decode(""))) {
                        if (context != null) {
                            Application application = AppHolder.application;
                            SceneJumpHelper.dispatchDeepLink(context, responseParams);
                        }
                    } else {
                        Application application = AppHolder.application;
                        SceneJumpHelper.dispatchDeepLink(appContext, responseParams);

                    }
                }
            }

            //  打点
            if (responseParams != null && responseParams.contains(StringDecoder.decode(""))) {
                try {
                    // The +1 skips exactly one character past the first separator, so the query is
                    // everything after it.
                    String query = responseParams.substring(responseParams.indexOf(StringDecoder.decode("")) + 1);
                    String[] eventParam = query.split(StringDecoder.decode(""));
                    String eventId = StringDecoder.decode("");
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put(StringDecoder.decode(""), StringDecoder.decode(""));
                    // Each pair is split into parts. A pair containing the event-id key sets
                    // eventId from its second part, and any other pair becomes a JSON field. A
                    // pair that splits into a single part is dropped, and a repeated key
                    // overwrites the earlier value because JSONObject.put replaces it.
                    for (int i = 0; i < eventParam.length; i++) {
                        String[] split = eventParam[i].split(StringDecoder.decode(""));
                        if (eventParam[i].contains(StringDecoder.decode(""))) {
                            if (split.length > 1) {
                                eventId = split[1];
                            }
                        } else {
                            if (split.length > 1) {
                                jsonObject.put(split[0], split[1]);
                            }
                        }

                    }
                    AnalyticsHelper.track(eventId, jsonObject);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * Sends pushMsgId and code as request parameters to a URL built by StatsTracker. The response
     * callback only logs.
     */
    public void postPushResult(int code, String pushMsgId) {
        Logger.log(StringDecoder.decode(""), StringDecoder.decode("") + code + "   " + pushMsgId);
        IResponse<Object> response = new IResponse<Object>() {
            @Override
            public void onSuccess(Object data) {
                // Here code is the method's int parameter, captured by the anonymous class.
                Logger.log(StringDecoder.decode(""), StringDecoder.decode("") + code + "   " + data);
            }

            @Override
            public void onFailure(String code, String msg) {
                // Here the String parameter code shadows the outer int, and only msg is logged.
                Logger.log(StringDecoder.decode(""), StringDecoder.decode("") + msg);
            }
        };
        RequestBuilder request = AppHelper.newRequest(StatsTracker.buildUrl(StringDecoder.decode("")));
        request.addParam(StringDecoder.decode(""), pushMsgId);
        request.addParam(StringDecoder.decode(""), code);
        request.execute(response);
    }
}
