/*
 * A touch handler for a WeatherGuideDialog that records an analytics event on press and on move,
 * then dismisses the dialog on every touch event, whatever its action.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.obraren.weather.dialogfragment.WeatherGuideDialog;

public class WeatherGuideTouchListener implements View.OnTouchListener {

    public final WeatherGuideDialog dialog;

    public WeatherGuideTouchListener(WeatherGuideDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                EventTracker2.trackEvent(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
                break;

            case MotionEvent.ACTION_MOVE:
                EventTracker2.trackEvent(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
                break;

            default:
                break;
        }
        this.dialog.dismiss();
        // Returning false leaves the event unconsumed, so the touched view still receives it.
        return false;
    }
}
