package com.tools.base.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.room.Room;
import androidx.test.core.app.ApplicationProvider;

import com.quavafen.wallpaper.bean.WallPaperSourceBean;
import com.tools.base.bean.db.DownloadInfo;
import com.tools.base.bean.db.FavoriteInfo;
import com.tools.base.bean.db.WatchVideoInfo;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.DigestUtil;
import unnamed.DownloadDao;
import unnamed.FavoriteTask;

/**
 * The wallpaper database "db_wallpaper" (here in memory): the favourite, download and watched-video records, each
 * keyed by the wallpaper's genId. (The program keys them with DigestUtil.digest2(url), whose algorithm name is an
 * encoded literal that MessageDigest does not know here, so the keys are given directly, or a stand-in digest is
 * supplied where the program computes the key itself.)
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
        dao.insert(again); // a record stored again replaces the old one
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

    @Test
    public void togglingAWallpaperTwiceMakesItAFavouriteAndThenForgetsIt() {
        WallPaperSourceBean.RecordsBean wallpaper = new WallPaperSourceBean.RecordsBean();
        wallpaper.setTitle("海边日落");
        wallpaper.setSourceUrl("https://img.example/sea.jpg");
        List<Boolean> reported = new ArrayList<>();
        Provider digests = new UnknownDigestProvider();
        Security.addProvider(digests);
        try {
            // the wallpaper views run it through Db.withDb, i.e. on this dao; no toast, its service name is encoded
            new FavoriteTask(wallpaper, reported::add, false).invoke(dao);
            String genId = DigestUtil.digest2(wallpaper.getSourceUrl());
            assertEquals("海边日落", dao.findByGenId(genId).title);

            new FavoriteTask(wallpaper, reported::add, false).invoke(dao);
            assertEquals(Arrays.asList(true, false), reported);
            assertNull(dao.findByGenId(genId));
        } finally {
            Security.removeProvider(digests.getName());
        }
    }

    /**
     * Test double: DigestUtil asks MessageDigest for the digest named by an encoded literal, which no JDK provider
     * knows here; this provider, asked last, answers such a name with SHA-256 so that the wallpaper gets a key.
     */
    private static final class UnknownDigestProvider extends Provider {
        UnknownDigestProvider() {
            super("DbTestDigest", "1.0", "SHA-256 under any digest name the JDK does not know");
        }

        @Override
        public Service getService(String type, String algorithm) {
            if (!"MessageDigest".equals(type)) {
                return null;
            }
            return new Service(this, type, algorithm, MessageDigest.class.getName(), null, null) {
                @Override
                public Object newInstance(Object parameter) throws NoSuchAlgorithmException {
                    return MessageDigest.getInstance("SHA-256");
                }
            };
        }
    }
}
