package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.android.volley.VolleyError;
import com.xm.ark.base.common.account.UserEvent;
import com.xm.ark.base.common.account.UserInfoBean;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.coin.UserCoinCallbackHolder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;

/**
 * Add-coin answers. UserService.addCoin cannot send its request here: ModuleService creates its services from
 * erased class names (Class.forName("")), so NetSeverUtils.getBaseHost() meets a null IModuleSceneAdService and
 * throws. The test builds the two listeners as UserService.addCoin joins them and hands them what Volley would
 * deliver (the server's user-info JSON, or a failure) from a worker thread.
 */
@RunWith(RobolectricTestRunner.class)
public class AddCoinSuccessListenerTest {

    public static class Events {
        UserEvent last;

        @Subscribe
        public void on(UserEvent event) { last = event; }
    }

    static class Caller implements IUserService.IAddCoinCallback {
        UserInfoBean info;
        String failure;
        boolean onMain;

        @Override public void onSuccess(UserInfoBean userInfo) { info = userInfo; onMain = Looper.myLooper() == Looper.getMainLooper(); }
        @Override public void onFail(String msg) { failure = msg; onMain = Looper.myLooper() == Looper.getMainLooper(); }
    }

    private static void fromWorker(Runnable r) throws InterruptedException {
        Thread t = new Thread(r);
        t.start();
        t.join();
    }

    @Test
    public void addCoinAnswerIsParsedPostedAndHandedToTheCallerOnTheMainThread() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        Events events = new Events();
        EventBus.getDefault().register(events);
        try {
            final Caller caller = new Caller();
            UserCoinCallbackHolder holder = new UserCoinCallbackHolder(caller);
            final AddCoinSuccessListener success = new AddCoinSuccessListener(UserRepository.getInstance(app), holder);
            final JSONObject answer = new JSONObject(
                    "{\"userCoin\":{\"coin\":12050,\"todayCoin\":300},\"balance\":1.25,\"awardCoin\":88}");
            fromWorker(() -> success.onResponse(answer));

            UserInfoBean posted = events.last.getData();
            assertEquals(12, events.last.getWhat());
            assertEquals(12050, posted.getUserCoin().getCoin());
            assertEquals(300, posted.getUserCoin().getTodayCoin());
            assertEquals(new BigDecimal("1.25"), posted.getBalance());
            assertEquals(88, posted.getAwardCoin());
            assertNull(caller.info); // handed over through the main looper, not on the worker
            shadowOf(Looper.getMainLooper()).idle();
            assertSame(posted, caller.info);
            assertTrue(caller.onMain);

            // the request failed: the caller hears the failure's message on the main thread, nothing is posted
            final Caller failed = new Caller();
            final AddCoinErrorListener error = new AddCoinErrorListener(new UserCoinCallbackHolder(failed));
            events.last = null;
            fromWorker(() -> error.onErrorResponse(new VolleyError("timed out")));
            assertNull(failed.failure);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("timed out", failed.failure);
            assertTrue(failed.onMain);
            assertNull(failed.info);
            assertNull(events.last);
        } finally {
            EventBus.getDefault().unregister(events);
        }
    }
}
