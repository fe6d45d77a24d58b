/*
 * Runs a repeating task on a Handler, with a longer first wait until one such first run has been
 * recorded. The completed flag is loaded from shared preferences at construction. start() posts
 * message 2 (wait period) if the flag is set, and message 1 (wait startDelay) if not. Message 3
 * runs the task and reschedules itself every period, and the run that ends the startDelay wait
 * persists completion so later starts skip the long wait. Message 0 replaces any pending run with
 * one a full period away. task, period and startDelay must be assigned before start().
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.xm.ark.base.utils.log.LogUtils;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;

public class CountdownTimer {

    public Handler handler;
    public SharePrefenceUtils prefs;
    public long startDelay;
    public Runnable task;
    public long period;

    public boolean completed = false;

    public boolean active = true;

    public CountdownTimer() {
        handler = new TimerHandler();
        prefs = new SharePrefenceUtils(AdSdkCore.getAppContext(), StringDecoder.decode(""));
        completed = prefs.getBoolean(StringDecoder.decode(""), false);
    }

    public void start() {
        // Only the first call can schedule anything, because active is cleared at the end of every
        // call, so repeated calls do nothing.
        if (active) {
            if (completed) {
                //已完成，直接执行正常倒计时任务
                handler.sendEmptyMessage(2);
            } else {
                //执行第一次开启app需要等待足够时长才执行倒计时任务
                handler.sendEmptyMessage(1);
            }
        }
        LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode(""));
        active = false;
    }

    public final void markCompleted() {
        this.completed = true;
        prefs.putBoolean(StringDecoder.decode(""), true);
        LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode(""));
    }

    public class TimerHandler extends Handler {
        public TimerHandler() {
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // Removing the queued run first keeps a single repeat chain instead of two.
                    removeMessages(3);
                    sendEmptyMessageDelayed(3, period);
                    break;
                case 1:
                    // 延时startDelay后执行第一次
                    Message message = Message.obtain();
                    message.what = 3;
                    message.arg1 = (int) startDelay;
                    sendMessageDelayed(message, startDelay);
                    break;
                case 2:
                    // 正常任务，延时period执行
                    sendEmptyMessageDelayed(3, period);
                    break;
                case 3: {
                    task.run();
                    // Only the message posted by case 1 carries arg1 equal to startDelay, since
                    // messages from sendEmptyMessageDelayed have arg1 0. Example: startDelay 60000
                    // gives arg1 60000, so that run marks completion and the later period runs do
                    // not. If startDelay is 0, every run matches and completion is written each
                    // time.
                    if (msg.arg1 == startDelay) {
                        markCompleted();
                    }
                    sendEmptyMessageDelayed(3, period);
                    break;
                }
                default:
                    break;
            }
        }
    }

}
