/*
 * Drives MainTabResponse's onSuccess and onFailure with two lambdas that record delivered lists
 * and failure messages. MMKV is initialized first because the response keeps its tab list in that
 * store. The sequence is: an empty answer with nothing cached fails; a server list is delivered
 * and cached; a later null answer delivers the cached copy; and onFailure reports a failure.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import androidx.test.core.app.ApplicationProvider;

import com.obraren.tools.bean.MainTabBean;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The main tab list: a server list is cached in the key-value store; an empty answer falls back to the cache. */
@RunWith(RobolectricTestRunner.class)
public class MainTabResponseTest {
    private final List<List<MainTabBean>> delivered = new ArrayList<>();
    private final List<String> failures = new ArrayList<>();
    private MainTabResponse response;

    @Before
    public void setUp() {
        MMKV.initialize(ApplicationProvider.getApplicationContext());
        // Each delivery is copied, so later changes to the response's list cannot alter what was
        // recorded. Unit.INSTANCE is returned because the callbacks are Kotlin function types.
        response = new MainTabResponse(beans -> {
            delivered.add(new ArrayList<>(beans));
            return Unit.INSTANCE;
        }, message -> {
            failures.add(message);
            return Unit.INSTANCE;
        });
    }

    @Test
    public void aServerListIsCachedAndAnEmptyAnswerReadsTheCacheBack() {
        // A null answer with an empty cache goes to the failure callback and delivers nothing.
        response.onSuccess(null); // nothing cached yet
        assertEquals(1, failures.size());
        assertEquals(0, delivered.size());

        MainTabBean bean = new MainTabBean();
        bean.setId(83);
        bean.setType(1);
        bean.setTitle("天气");
        bean.setUrl("page/weather");
        response.onSuccess(Collections.singletonList(bean));
        // This second delivery can only come from the cache written by the previous call.
        response.onSuccess(null);

        assertEquals(2, delivered.size());
        // Every field survives the round trip through the store.
        MainTabBean cached = delivered.get(1).get(0);
        assertEquals(83, cached.getId());
        assertEquals(1, cached.getType());
        assertEquals("天气", cached.getTitle());
        assertEquals("page/weather", cached.getUrl());

        response.onFailure("500", "down");
        // Two failures: the first empty answer and this one.
        assertEquals(2, failures.size());
    }
}
