/*
 * Drives the settings, about and account-deletion pages, each opened by its route through
 * CityManagerTest.openByRoute. A click that should open a page is checked by reading Robolectric's
 * queue of started activities. A switch's state is read from the drawable resource of its
 * background, either wn_btn_open or wn_btn_close. The lunar reminder switch is also checked after
 * the page is reopened, which shows that its state is kept in the preferences rather than only in
 * the view.
 */
package com.obraren.weather.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.test.core.app.ApplicationProvider;

import com.obraren.tools.debug.TestDebugActivity;
import com.obraren.weather.NotifyPushSwitchActivity;
import com.obraren.weather.R;
import com.obraren.weather.citymanager.CityManagerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The settings page, its switches kept in the preferences, the about page. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    /**
     * Reads back the resource id the background drawable was created from, which is how the switch
     * state is told apart.
     */
    private static int backgroundOf(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    private static String nextStarted() {
        Application app = ApplicationProvider.getApplicationContext();
        // Robolectric removes the intent from its queue when it is read, so each call sees only
        // what was started since the previous call.
        Intent intent = shadowOf(app).getNextStartedActivity();
        // A null result means that nothing was started since the last check.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void theSettingsPageOpensTheAboutAndAccountPages() throws Exception {
        Activity settings = CityManagerTest.openByRoute("/setting/SettingActivity");
        assertEquals(SettingActivity.class, settings.getClass());

        settings.findViewById(R.id.rl_about_us_layout).performClick();
        assertEquals(AboutUsActivity.class.getName(), nextStarted());
        // The account-security row has to be visible before its click is tried.
        assertEquals(View.VISIBLE, settings.findViewById(R.id.rl_account_security_layout).getVisibility());
        settings.findViewById(R.id.rl_account_security_layout).performClick();
        assertEquals(AccountSecurityActivity.class.getName(), nextStarted());
    }

    @Test
    public void theLunarReminderSwitchIsKeptOrAsksForNotificationsFirst() throws Exception {
        Context app = ApplicationProvider.getApplicationContext();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notifications are switched off for the app before the page opens, so the first tap has
        // to take the prompt path.
        shadowOf(notifications).setNotificationsEnabled(false);
        Activity settings = CityManagerTest.openByRoute("/setting/SettingActivity");
        View lunar = settings.findViewById(R.id.view_lunar_switch);
        assertEquals(R.drawable.wn_btn_close, backgroundOf(lunar));

        // notifications off: the switch stays off and the "turn on push" prompt opens
        lunar.performClick();
        assertEquals(NotifyPushSwitchActivity.class.getName(), nextStarted());
        // With notifications off, the tap opens the push prompt but leaves the switch drawn as
        // closed.
        assertEquals(R.drawable.wn_btn_close, backgroundOf(lunar));

        shadowOf(notifications).setNotificationsEnabled(true);
        lunar.performClick();
        // With notifications on, the same tap turns the switch on and starts no page.
        assertEquals(R.drawable.wn_btn_open, backgroundOf(lunar));
        assertNull(nextStarted());

        // A fresh page instance has to read the saved state back; the new "open" drawable proves
        // the setting was stored.
        Activity again = CityManagerTest.openByRoute("/setting/SettingActivity");
        assertEquals(R.drawable.wn_btn_open, backgroundOf(again.findViewById(R.id.view_lunar_switch)));
    }

    @Test
    public void theDebugPageOpensOnTheEleventhTapOnTheLogo() throws Exception {
        Activity about = CityManagerTest.openByRoute("/setting/AboutUsActivity");
        View logo = about.findViewById(R.id.iv_logo);
        // Ten taps must start nothing.
        for (int i = 0; i < 10; i++) {
            logo.performClick();
        }
        assertNull(nextStarted());
        logo.performClick();
        // The eleventh tap is the one that opens the debug page.
        assertEquals(TestDebugActivity.class.getName(), nextStarted());
    }

    @Test
    public void theAccountIsDeletedOnlyAfterTheAgreementIsTicked() throws Exception {
        Activity logout = CityManagerTest.openByRoute("/setting/AccountLogoutActivity");
        assertEquals(AccountLogoutActivity.class, logout.getClass());
        ImageView tick = logout.findViewById(R.id.iv_check);
        View button = logout.findViewById(R.id.tv_btn);
        // Before the agreement is ticked, the button's background alpha is below 255, which is how
        // it shows as disabled.
        assertTrue("the button looks disabled", button.getBackground().getAlpha() < 255);

        button.performClick();
        // No toast is shown, so the untouched button did nothing.
        assertEquals(0, ShadowToast.shownToastCount());

        tick.performClick();
        // Ticking raises both the tick image and the button background to full alpha (255).
        assertEquals(255, tick.getImageAlpha());
        assertEquals(255, button.getBackground().getAlpha());
        button.performClick();
        // Once ticked, the same button click shows exactly one toast.
        assertEquals(1, ShadowToast.shownToastCount());
    }
}
