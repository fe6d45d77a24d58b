package com.xm.ark.adcore.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.os.Looper;
import android.webkit.WebView;

import androidx.test.core.app.ApplicationProvider;

import com.xm.ark.base.utils.sp.SharePrefenceUtils;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import unnamed.DownloadTracker2;
import unnamed.StringDecoder;

/**
 * The JS bridge of the in-app web pages. CommonWebViewActivity itself can't open here: its onCreate asks the
 * SDK's module services, which ModuleService creates by erased class names (Class.forName("")), so the bridge is
 * made as that page makes it, on a WebView of an activity.
 */
@RunWith(RobolectricTestRunner.class)
public class SceneSdkBaseWebInterfaceTest {

    @After
    public void tearDown() {
        DownloadTracker2.instance = null;
    }

    private static SceneSdkBaseWebInterface bridge() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        return new SceneSdkBaseWebInterface(page, new WebView(page), null);
    }

    private static JSONObject fromJs(String value) throws Exception {
        return new JSONObject().put(StringDecoder.decode(""), value);
    }

    @Test
    public void sSetItemKeepsAValueThatSGetItemReadsBackFromTheSameStore() throws Exception {
        Context app = ApplicationProvider.getApplicationContext();
        SceneSdkBaseWebInterface bridge = bridge();
        // the JSON field names are erased: the item's name and value are the same field here
        assertTrue(bridge.sSetItem(fromJs("coins")));
        assertEquals("coins", new SharePrefenceUtils(app, StringDecoder.decode(""))
                .getString(StringDecoder.decode("") + "coins"));
        assertEquals("coins", bridge.sGetItem(fromJs("coins")));

        bridge.sRemoveItem(fromJs("coins"));
        assertEquals("", new SharePrefenceUtils(app, StringDecoder.decode(""))
                .getString(StringDecoder.decode("") + "coins"));
    }

    @Test
    public void aPageDownloadThatCannotStartNamesItsFileInTheToast() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(StringDecoder.decode("")); // the storage permission's name is erased
        DownloadTracker2 tracker = new DownloadTracker2(app);
        // getSystemService("") (erased name) gives no DownloadManager: hand it the system's one
        tracker.downloadManager = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadTracker2.instance = tracker;

        // the SDK's download folder is no standard folder, which this target SDK refuses: the download fails
        bridge().downloadFile("https://files.example/game.apk", "game");
        for (int i = 0; i < 100 && !"game".equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("game", ShadowToast.getTextOfLatestToast());
        assertEquals(0, shadowOf(tracker.downloadManager).getRequestCount());
    }
}
