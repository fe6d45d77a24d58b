package com.tools.base.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.room.Room;
import androidx.test.core.app.ApplicationProvider;

import com.tools.base.bean.db.DownloadInfo;
import com.tools.base.bean.db.FavoriteInfo;
import com.tools.base.bean.db.WatchVideoInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.DownloadDao;

/**
 * The wallpaper database "db_wallpaper" (here in memory): the favourite, download and watched-video records, each
 * keyed by the wallpaper's genId. (The program keys them with DigestUtil.digest2(url), whose algorithm name is an
 * encoded literal that MessageDigest does not know here, so the keys are given directly.)
 */
@RunWith(RobolectricTestRunner.class)
public class DbTest {
    private Db db;
    private DownloadDao dao;

    @Before
    public void setUp() {
        db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), Db.class)
                .allowMainThreadQueries().build();
        dao = db.dao();
    }

    @After
    public void tearDown() {
        db.close();
    }

    @Test
    public void aWallpaperIsAFavouriteOnceAndKeepsItsLatestData() {
        FavoriteInfo first = new FavoriteInfo();
        first.setGenId("a1b2");
        first.title = "海边日落";
        first.sourceUrl = "https://img.example/sea.jpg";
        dao.insert(first);

        FavoriteInfo again = dao.findByGenId("a1b2");
        again.title = "海边日落 4K";
        dao.update(again);
        assertEquals("海边日落 4K", dao.findByGenId("a1b2").title);
        assertNull(dao.findByKey("a1b2"));
        assertNull(dao.findBySign("a1b2"));
    }

    @Test
    public void aDownloadIsForgottenOnceDeletedAndWatchedVideosAreKeptApart() {
        DownloadInfo download = new DownloadInfo();
        download.setGenId("c3d4");
        download.sourceUrl = "/sdcard/wallpaper/sea.jpg";
        dao.insert(download);
        WatchVideoInfo watched = new WatchVideoInfo();
        watched.setGenId("c3d4");
        dao.insert(watched);

        dao.delete(dao.findByKey("c3d4"));
        assertNull(dao.findByKey("c3d4"));
        assertEquals("c3d4", dao.findBySign("c3d4").genId);
        assertNull(dao.findByGenId("c3d4"));
    }
}
