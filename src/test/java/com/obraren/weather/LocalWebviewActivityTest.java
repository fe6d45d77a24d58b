/*
 * Opens LocalWebviewActivity with a local asset page and checks four things: the page is loaded,
 * mixed content is refused, the loading view hides once the page finishes, and back goes through
 * the WebView's history before it finishes the activity. Robolectric's WebView shadow records
 * loads and goBack calls and lets the test set canGoBack.
 */
package com.obraren.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebSettings;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import unnamed.StringDecoder;

/** The policy pages shown from local HTML, with back going through the page's own history first. */
@RunWith(RobolectricTestRunner.class)
public class LocalWebviewActivityTest {

    @Test
    public void showsTheGivenPageAndGoesBackInItsHistoryFirst() {
        String page = "file:///android_asset/privacy.html";
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), LocalWebviewActivity.class)
                .putExtra(StringDecoder.decode(""), page);
        ActivityController<LocalWebviewActivity> controller = Robolectric.buildActivity(LocalWebviewActivity.class, intent).setup();
        LocalWebviewActivity activity = controller.get();

        assertEquals(page, shadowOf(activity.webView).getLastLoadedUrl());
        // a secure page loads no plain-http scripts or images
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, activity.webView.getSettings().getMixedContentMode());
        View loading = activity.findViewById(R.id.lottie_fan);
        // Calls the activity's own WebViewClient as the WebView would at the end of a load.
        shadowOf(activity.webView).getWebViewClient().onPageFinished(activity.webView, page);
        assertEquals(View.GONE, loading.getVisibility());

        // With history to return to, back calls goBack once and the activity stays open.
        shadowOf(activity.webView).setCanGoBack(true);
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertEquals(1, shadowOf(activity.webView).getGoBackInvocations());

        // With no history left, back goes on to finish the activity.
        shadowOf(activity.webView).setCanGoBack(false);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
