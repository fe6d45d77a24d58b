/*
 * Runs StatDatabase's DAO against a fresh in-memory Room database for each test, so no rows
 * outlive a test.
 */
package com.xm.ark.statistics.cache.repository;

import static org.junit.Assert.assertEquals;

import androidx.room.Room;
import androidx.test.core.app.ApplicationProvider;

import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.StatDataSource;

/** The analytics events cached in table_stat_event until they are uploaded. */
@RunWith(RobolectricTestRunner.class)
public class StatDatabaseTest {
    private StatDatabase db;
    private StatDataSource dao;

    @Before
    public void setUp() {
        // allowMainThreadQueries lets the test call the DAO directly on the test thread, which
        // Room rejects by default.
        db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), StatDatabase.class)
                .allowMainThreadQueries().build();
        dao = db.getStatDao();
    }

    @After
    public void tearDown() {
        db.close();
    }

    /**
     * Builds an upload-enabled row whose JSON content embeds the event name, so a test can tell
     * which insert a row came from.
     */
    private static Stat stat(String session, String event, long time) {
        Stat stat = new Stat();
        stat.sessionId = session;
        stat.eventName = event;
        stat.content = "{\"ad_pos\":\"" + event + "\"}";
        stat.statCacheTime = time;
        stat.uploadEnable = true;
        return stat;
    }

    @Test
    public void eventsAreKeptInTheirOrderOnceEachAndGoneWhenUploaded() {
        dao.insert(stat("s2", "ad_show", 2000L));
        dao.insert(stat("s1", "ad_click", 1000L));
        dao.insert(stat("s1", "ad_click_again", 1500L)); // the same session replaces its row

        List<Stat> all = dao.queryAll();
        // Three inserts leave two rows, and s1's later row is expected first, ahead of s2's row
        // cached at 2000.
        assertEquals(2, all.size());
        assertEquals("ad_click_again", all.get(0).eventName);
        assertEquals("{\"ad_pos\":\"ad_click_again\"}", all.get(0).content);
        assertEquals(true, all.get(0).uploadEnable);
        assertEquals("ad_show", all.get(1).eventName);

        dao.deleteBySessionIds(Collections.singletonList("s1"));
        // With s1 gone, a cutoff of 1000 keeps the row cached at 2000 and a cutoff of 3000 removes
        // it, so clearOld is expected to delete rows cached before the cutoff.
        dao.clearOld(1000L);
        assertEquals(1, dao.getCount());
        dao.clearOld(3000L);
        assertEquals(0, dao.getCount());
    }
}
