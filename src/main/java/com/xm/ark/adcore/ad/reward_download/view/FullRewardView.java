/*
 * Inflates the reward download layout into itself and reports events through EventReporter: one
 * each time the view is attached to a window and one on every ACTION_DOWN that reaches it.
 */
package com.xm.ark.adcore.ad.reward_download.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.xm.ark.R;

import java.util.HashMap;
import java.util.Map;

import unnamed.EventReporter;
import unnamed.StringDecoder;

public class FullRewardView extends FrameLayout {

    public FullRewardView(Context context) {
        this(context, null);
    }

    public FullRewardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.scenesdk_full_reward_download_layout, this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is reported, so a press that then moves counts once, and the event
        // still goes to super so child views keep receiving touches.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            Map<String, String> extras = new HashMap<>();
            extras.put(StringDecoder.decode(""), StringDecoder.decode(""));
            EventReporter.getInstance(getContext()).reportMap(StringDecoder.decode(""), extras);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Map<String, String> extra = new HashMap<>();
        extra.put(StringDecoder.decode(""), StringDecoder.decode(""));
        EventReporter.getInstance(getContext()).reportMap(StringDecoder.decode(""), extra);
    }

    /**
     * Adds nothing beyond super, because this view starts no animations or listeners that would
     * need releasing.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
