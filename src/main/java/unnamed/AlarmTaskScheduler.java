/*
 * Ties tasks to alarm broadcasts for one action string. The constructor looks up the alarm
 * service, builds the inner receiver and registers it at once, so broadcasts can be handled as
 * soon as construction returns. Tasks live in a sparse array keyed by an int id. On each matching
 * broadcast the receiver reads that id from the intent and drops the task if it is one-shot or
 * re-arms it if it repeats. It then hands work to the interceptor chain, records a statistics
 * event and logs a timestamp.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.SparseArray;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.base.utils.thread.CommonCachedExecutors;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;

import org.json.JSONObject;

public class AlarmTaskScheduler{
    public interface TaskCallback {
    }

    public static final String ALARM_ACTION = StringDecoder.decode("");

    public AlarmReceiver receiver = null;

    public Context context;
    public String action;

    public AlarmManager alarmManager = null;

    public class AlarmTask {

        public PendingIntent pendingIntent;
        public TaskCallback callback;
        public boolean repeating;
        public long intervalMillis;

        /**
         * The id argument is not kept on the task; a task is found only through its key in tasks.
         */
        public AlarmTask(PendingIntent pI, TaskCallback callback, boolean repeating, int id, long intervalMillis) {
            this.pendingIntent = pI;
            this.callback = callback;
            this.repeating = repeating;
            this.intervalMillis = intervalMillis;
        }
    }

    public class AlarmReceiver extends BroadcastReceiver{
        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            String action = intent.getAction();
            if (AlarmTaskScheduler.this.action.equals(action)) {
                // A missing extra yields -1, so the broadcast is ignored unless some task was
                // stored under key -1.
                int id = intent.getIntExtra(StringDecoder.decode(""), -1);
                AlarmTask task = tasks.get(id);
                if (null != task) {
                    // One-shot tasks are removed before their callback work runs, so a repeated
                    // delivery of the same id finds nothing.
                    if (!task.repeating) {
                        tasks.remove(id);
                    } else {
                        // 重复任务：重新设置下一次闹钟
                        try{
                            // Re-arming needs API 23 or later; below that a repeating task is not
                            // set again. With an interval of 60000 ms the next wake is scheduled
                            // one minute from now. Any error is swallowed so the callback work
                            // still runs.
                            if (Build.VERSION.SDK_INT >= 23){
                                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + task.intervalMillis, task.pendingIntent);
                            }
                        }catch (Throwable e){
                        }
                    }
                    // The callback must be a non-null BeiZisTask, or this throws before any
                    // dispatch happens.
                    BeiZisTask callback2 = (BeiZisTask) task.callback;
                    Objects.requireNonNull(callback2);
                    if (AdSdkCore.getAppContext() != null){

                        InterceptorChain interceptorChain = InterceptorChain.SingletonHolder.INSTANCE;

                        for (AdDispatcher adDispatcher : interceptorChain.interceptors) {
                            // Each interceptor gets its own runnable on the cached executor, so
                            // they run concurrently with no set order.
                            Runnable callbackRunnable = new CallbackRunnable(interceptorChain, adDispatcher);
                            CommonCachedExecutors.runInThread(callbackRunnable);
                        }

                        JSONObject originalParams = new JSONObject();
                        String eventName = StringDecoder.decode("");
                        AdStatistics adStatistics = AdStatistics.SingletonHolder.INSTANCE;
                        adStatistics.recordEvent(eventName, originalParams);

                        SceneAdParams sceneAdParams = AdSdkCore.sceneAdParams;
                        if (sceneAdParams != null && sceneAdParams.getRequestXmossHandler() != null) {
                            AdSdkCore.sceneAdParams.getRequestXmossHandler().onComplete();
                        }
                    }

                    // The timestamp is logged for every task that was found, even when the app
                    // context is unavailable.
                    Date currenttime = new Date();
                    SimpleDateFormat formatter = new SimpleDateFormat(StringDecoder.decode(""));
                    String dateString = formatter.format(currenttime);

                    AdLogger.log(dateString + StringDecoder.decode(""));
                }
            }
        }
    }

    public SparseArray<AlarmTask> tasks = new SparseArray<>();

    public AlarmTaskScheduler(Context context, String action){
        this.context = context;
        this.alarmManager = (AlarmManager) context.getSystemService(StringDecoder.decode(""));
        this.receiver = new AlarmReceiver();
        this.action = action;
        registerReceiver();
    }

    private void registerReceiver(){
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(action);
        context.registerReceiver(receiver, intentFilter);
    }

}
