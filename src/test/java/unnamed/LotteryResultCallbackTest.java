package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.quavafen.web.handle.lottery.LotteryAdActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The lottery ad's result for the web page, posted once the ad has shown. */
@RunWith(RobolectricTestRunner.class)
public class LotteryResultCallbackTest {

    public static class Events {
        final List<StringPair> posted = new ArrayList<>();

        @Subscribe
        public void on(CommonEvent event) { posted.add(event.getData()); }
    }

    @Test
    public void aShownAdWhoseSignatureCannotBeMadeStillPostsItsResult() throws Exception {
        // no ad position: the page finishes at once, the ad listener is driven as the ad SDK would
        LotteryAdActivity activity = Robolectric.buildActivity(LotteryAdActivity.class).create().get();
        Events events = new Events();
        EventBus.getDefault().register(events);
        try {
            // the ecpm service (app id and secret) sits at an erased route, so no signature can be made here
            new LotteryAdActivity.LotteryAdListener(activity).onAdShowed();

            assertEquals(1, events.posted.size());
            JSONObject result = new JSONObject(events.posted.get(0).value);
            assertFalse(result.has("signE"));
            assertNull(activity.lastSignE);
        } finally {
            EventBus.getDefault().unregister(events);
        }
    }
}
