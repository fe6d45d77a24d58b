/*
 * Draggable text pendant with a daily click limit. Before the first click it shows a countdown to
 * the end of the day; after that it shows a clicks-and-maximum counter. startListener takes config
 * as the maximum and derives used clicks as the maximum minus remain. setCurrentClickTimes then
 * enables the limit, installs a DraggableViewTouchHelper and starts the timer. EventBus remain
 * events recompute the count the same way. setVisibility shows the view only when countEnough is
 * set, and the first hide cancels the timer and reports a hide event. Events are reported only
 * once the limit is enabled.
 */
package com.xm.ark.support.functions.jindou_pendant.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.common.events.JindouReminChangeEvent;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.base.utils.log.LogUtils;
import com.xm.ark.support.R;
import com.xm.ark.support.functions.jindou_pendant.controller.JindouFloatController;
import com.xm.ark.support.functions.jindou_pendant.data.JindouFloatConfig;
import com.xm.ark.support.functions.video_ad_transition.VideoAdTransitionController;
import com.xm.ark.support.functions.video_ad_transition.data.VideoAdTransitionBean;

import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdLogFormatter;
import unnamed.AdSdkCore;
import unnamed.DraggableViewTouchHelper;
import unnamed.EventReporter;
import unnamed.StringDecoder;

public class JindouFloatView2 extends FrameLayout implements View.OnClickListener {

    /**
     * Text view from the inflated layout, looked up in onFinishInflate.
     */
    public AppCompatTextView contentText;

    public boolean countEnough;
    /**
     * Set to true in setCurrentClickTimes and never cleared here; it turns on event reporting, the
     * limit check in setCountEnough, and the shake.
     */
    public boolean limitEnabled;
    /**
     * Clicks used today; each tap increments it, and server remain values overwrite it.
     */
    public int clickTimes;
    public int maxClickTimes;
    /**
     * Makes the cancel-and-report step in setVisibility run only on the first hide of this
     * instance.
     */
    public boolean dismissed;
    /**
     * Replaced by each call to scheduleResetTimer; the constructor creates the first one.
     */
    public CountDownTimer countDownTimer;
    public DraggableViewTouchHelper clickDelegate;

    public SceneAdRequest adRequest;
    public View.OnClickListener clickListener;

    public ObjectAnimator shakeAnimator;
    /**
     * Milliseconds until the next shake; each tick takes 1000 from 5000, so the pendant shakes on
     * every fifth tick.
     */
    public int shakeCountdown;

    public static final String showEvent = StringDecoder.decode("");
    public static final String hideEvent = StringDecoder.decode("");
    public static final String clickEvent = StringDecoder.decode("");

    public JindouFloatView2(Context context) {
        this(context, null);
    }

    public JindouFloatView2(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_jindou_floatwindow, this);
        // Builds a countdown to the end of today, without starting it.
        scheduleResetTimer(Calendar.getInstance());
        shakeCountdown = 5000;
        dismissed = false;
    }

    public void addOnClickListener(OnClickListener listener) {
        clickListener = listener;
    }

    public void startListener(SceneAdPath adPath) {
        adRequest = new SceneAdRequest(StringDecoder.decode(""), adPath);
        JindouFloatController.getInstance().getConfig(new ICommonRequestListener <JindouFloatConfig>() {
            @Override
            public void onSuccess(JindouFloatConfig floatConfig) {
                if (floatConfig == null) {
                    return;
                }
                // config is taken as the maximum even when remain is zero, but the limit is only
                // enabled when remain is positive.
                maxClickTimes = floatConfig.getConfig();
                if (floatConfig.getRemain() > 0) {
                    setCountEnough(true);
                    int remain = floatConfig.getRemain();
                    // Used clicks are the maximum minus remain, floored at 0; for example, maximum
                    // 10 with remain 3 gives 7, and remain 12 gives 0.
                    int currentTimes = maxClickTimes - remain;
                    if (currentTimes < 0) {
                        currentTimes = 0;
                    }
                    setCurrentClickTimes(currentTimes);
                }
            }

            @Override
            public void onFail(String msg) {

            }
        });
    }

    private void setCountEnough(boolean enough) {
        countEnough = enough;
        // With the limit on, a used count at or above the maximum forces the view hidden whatever
        // enough says.
        if (limitEnabled && clickTimes >= maxClickTimes) {
            countEnough = false;
            setVisibility(GONE);
        } else {
            if (enough) {
                setVisibility(VISIBLE);
            } else {
                setVisibility(GONE);
            }
        }
    }

    private void setCurrentClickTimes(int clickTimes) {
        // Set before sendEvent, which reports only when the limit is on.
        limitEnabled = true;
        this.clickTimes = clickTimes;
        // At the maximum the view hides without installing the touch helper or starting the timer.
        if (clickTimes >= maxClickTimes) {
            setVisibility(GONE);
        } else {
            sendEvent(showEvent);
            if (clickDelegate == null) {
                // Clears the plain click listener so that taps arrive only through the helper,
                // which calls onClick; the null check stops repeated calls from creating a second
                // helper.
                setOnClickListener(null);
                clickDelegate = new DraggableViewTouchHelper(this);
                clickDelegate.tapListener = this::onClick;
            }
            updateCountText();
            // The countdown text and the shake run only once the timer is started here or by
            // onFinish.
            countDownTimer.start();
        }
    }

    @Override
    public void setVisibility(int visibility) {
        if (visibility == VISIBLE && countEnough) {
            super.setVisibility(VISIBLE);
        } else {
            // Only the first hide cancels the timer and reports the hide event; later hides just
            // set GONE, and showing the view again does not reset the flag.
            if (!dismissed) {
                dismissed = true;
                countDownTimer.cancel();
                sendEvent(hideEvent);
            }
            super.setVisibility(GONE);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v == this) {
            Activity activity = null;
            if (getContext() instanceof Activity) {
                activity = (Activity) getContext();
            } else {
                activity = AdSdkCore.getTopActivity();
            }

            if (activity != null) {
                VideoAdTransitionBean transitionBean = new VideoAdTransitionBean();
                transitionBean.setAdRequest(adRequest);
                transitionBean.setCoin(JindouFloatController.getInstance().getCoin());
                VideoAdTransitionController.getIns().showTransitionIfNeed(getContext(), transitionBean, null);
            }

            // The incremented count is stored as the view's tag so that the listener from
            // addOnClickListener can read it from v; the counter text is not refreshed here but by
            // the next remain event.
            v.setTag(++clickTimes);
            // 事件上报
            sendEvent(clickEvent);

            if (clickListener != null) {
                clickListener.onClick(v);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Puts the event name into a JSON object and dispatches it through EventReporter; nothing is
     * sent until the limit is enabled.
     */
    public final void sendEvent(String eventName) {
        if (limitEnabled) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put(StringDecoder.decode(""), eventName);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            EventReporter.getInstance(getContext()).dispatch(StringDecoder.decode(""), jsonObject);
        }
    }

    // Touches never reach the children; the pendant handles them as a whole.
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Logs every touch action, then dispatches normally.
        LogUtils.logw(StringDecoder.decode(""), StringDecoder.decode("") + event.getAction());
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // A plain click listener is set first; setCurrentClickTimes or onAttachedToWindow replaces
        // it with the touch helper once the limit is on.
        setOnClickListener(this);
        setVisibility(GONE);
        contentText = findViewById(R.id.tv_content);
        // Animates the named property from -10 to 10 at 100 ms per pass, repeated 3 times in
        // reverse, so one shake is four passes or 400 ms; rotation is reset to 0 when it ends.
        shakeAnimator = ObjectAnimator.ofFloat(this, StringDecoder.decode(""), -10f, 10f);
        shakeAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                setRotation(0);
            }
        });
        shakeAnimator.setDuration(100);
        shakeAnimator.setRepeatCount(3);
        shakeAnimator.setRepeatMode(ValueAnimator.REVERSE);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Covers a view whose limit was enabled without the helper being installed, for example
        // when clicks had already reached the maximum.
        if (clickDelegate == null && limitEnabled) {
            setOnClickListener(null);
            clickDelegate = new DraggableViewTouchHelper(this);
            clickDelegate.tapListener = this::onClick;
        }

        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
        // The helper is released, but the field still holds it.
        if (clickDelegate != null) {
            clickDelegate.release();
        }
    }

    // Counts down to 23:59:59 of the given day, then restarts for the next day.
    public final void scheduleResetTimer(Calendar calendar) {
        // For example, a call at 22:00:00 gives a countdown of roughly 7199 seconds to 23:59:59.
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        Calendar curCalendar = Calendar.getInstance();
        long diff = calendar.getTimeInMillis() - curCalendar.getTimeInMillis();

        countDownTimer = new CountDownTimer(diff, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Splits the whole seconds left; for example, 7199 s gives 1 hour, 3599 s left
                // over, then 59 minutes and 59 seconds.
                int remaining = (int) (millisUntilFinished / 1000);
                int hour = remaining / 3600;
                int minus = remaining - hour * 3600;
                int minute = minus / 60;
                int second = minus - minute * 60;

                String formatCountDown = padNumber(hour) + StringDecoder.decode("") + padNumber(minute) + StringDecoder.decode("") + padNumber(second);
                // The countdown text is shown only before the first click; after that, the counter
                // text from updateCountText stays.
                if (clickTimes == 0) {
                    contentText.setText(formatCountDown);
                }

                if (limitEnabled) {
                    // Each 1000 ms tick subtracts 1000, so starting from 5000 the shake fires on
                    // every fifth tick and the counter resets.
                    shakeCountdown -= 1000;
                    if (shakeCountdown == 0) {
                        shakeCountdown = 5000;
                        shakeAnimator.start();
                    }
                }
            }

            @Override
            public void onFinish() {
                LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode(""));
                // The next run counts to the end of tomorrow; the new timer replaces the field
                // before start is called on it.
                Calendar nextDay = Calendar.getInstance();
                nextDay.add(Calendar.DAY_OF_MONTH, 1);
                scheduleResetTimer(nextDay);
                countDownTimer.start();
            }
        };
    }

    public final void updateCountText() {
        if (clickTimes > 0) {
            StringBuilder builder = new StringBuilder();
            // The text is the click count, then what AdLogFormatter appends, then the maximum;
            // with no clicks yet, nothing changes and the countdown text stays.
            AdLogFormatter.append(builder, clickTimes, "");
            String content = builder.append(maxClickTimes).toString();
            contentText.setText(content);
        }
    }

    private String padNumber(int number) {
        // Numbers below 10 get a prefix from StringDecoder; 10 and above are printed as they are.
        if (number < 10) {
            return StringDecoder.decode("") + number;
        } else {
            return String.valueOf(number);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleReminCountChange(JindouReminChangeEvent event) {
        if (event == null) {
            return;
        }

        // Events that arrive before the limit is enabled are ignored.
        if (limitEnabled) {
            int remain = event.getData();
            // Same derivation as in startListener; for example, maximum 10 with remain 0 gives 10
            // clicks, which hides the pendant.
            int currentClickTimes = maxClickTimes - remain;
            if (currentClickTimes < 0) {
                currentClickTimes = 0;
            }
            clickTimes = currentClickTimes;
            if (clickTimes >= maxClickTimes) {
                setVisibility(View.GONE);
            } else {
                updateCountText();
            }
            // Called after the count is set so that its limit check sees the new value; a remain
            // of 0 or less also hides the view.
            setCountEnough(remain > 0);
        }
    }
}
