/*
 * A runnable that reports a total time and a count as one tracking event. It puts both values into
 * a JSON object, logs them, and sends them as a TRACK event through the shared EventTracker
 * instance.
 */
package unnamed;

import com.xm.ark.base.utils.log.LogUtils;
import com.xm.ark.sensorsdata.EventType;

import org.json.JSONException;
import org.json.JSONObject;

public class TrackEventTask implements Runnable {

    public final long time;
    public final int count;

    public TrackEventTask(long totalTime, int count){
        this.time = totalTime;
        this.count = count;
    }

    @Override
    public void run() {
        // A negative time means nothing is reported. A time of zero is still sent.
        if (time < 0){
            return;
        }
        JSONObject extra = new JSONObject();
        try {
            extra.put(StringDecoder.decode(""), time);
            extra.put(StringDecoder.decode(""), count);
            LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode("")
                    + time + StringDecoder.decode("") + count);
            String tag = EventTracker.TAG;
            EventTracker tracker = EventTracker.Holder.INSTANCE;
            tracker.track(EventType.TRACK,  StringDecoder.decode(""), extra);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
