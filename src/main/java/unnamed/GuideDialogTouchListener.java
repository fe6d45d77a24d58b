/*
 * Closes the slide-up guide dialog on any touch. Down and move events are tracked first, then the
 * dialog's close listener is notified and the dialog is dismissed.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import com.obraren.weather.dialogfragment.SlideUpGuideDialog;

public class GuideDialogTouchListener implements View.OnTouchListener {
    public final SlideUpGuideDialog dialog;

    public GuideDialogTouchListener(SlideUpGuideDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                EventTracker2.track(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
                break;
            case MotionEvent.ACTION_MOVE:
                EventTracker2.track(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
                break;
        }
        // This runs for every action, including up and cancel, so each event both notifies and
        // dismisses.
        SlideUpGuideDialog.OnCloseListener closeListener = this.dialog.listener;
        if (closeListener != null) {
            closeListener.onClose();
        }
        this.dialog.dismiss();
        // Returning false leaves the event unconsumed.
        return false;
    }
}
