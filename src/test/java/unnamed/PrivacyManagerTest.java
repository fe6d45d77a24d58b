/*
 * Shows the consent dialog through PrivacyManager on a Robolectric activity and clicks its
 * buttons. The callback records each splash status in order and counts startApp calls. Each test
 * begins with status 0 from the first dialog. Agreeing adds 1 and one start; refusing twice adds 2
 * and finishes the activity. setUp resets the singleton and AdSdkCore's statics and supplies the
 * SceneAdParams that the dialog reads; tearDown clears them again.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import com.xm.ark.R;
import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.privacyAgreement.PrivacyAgreementAgainDialog;
import com.xm.ark.privacyAgreement.PrivacyAgreementDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The privacy consent dialogs: agree starts the app, disagree asks again, a second no closes the app. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyManagerTest {
    /**
     * Statuses in the order the manager reports them, so the tests can compare whole sequences
     * such as [0, 1].
     */
    private final List<Integer> statuses = new ArrayList<>();
    private int starts;
    private final AgreementCallback callback = new AgreementCallback() {
        @Override
        public void onSplashStatus(int status) {
            statuses.add(status);
        }

        @Override
        public void startApp() {
            starts++;
        }
    };
    private Activity activity;
    private PrivacyManager manager;

    @Before
    public void setUp() {
        // Clearing the singleton makes getInstance build a new manager, so privacyAgreed does not
        // carry over from an earlier test.
        PrivacyManager.instance = null;
        AdSdkCore.application = null;
        // the SDK's parameters: SdkInitializer.initDelayed builds them, but under erased strings it stops before
        // (ChannelHelper looks its provider up by an erased path), and the consent dialog reads them
        AdSdkCore.sceneAdParams = SceneAdParams.builder().build();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        manager = PrivacyManager.getInstance();
        manager.showPrivacyDialog(activity, callback);
        // Runs the posted work, so the dialog is already showing when the tests read the latest
        // dialog.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        AdSdkCore.sceneAdParams = null;
        PrivacyManager.instance = null;
    }

    /**
     * Idling after the click lets any work the click posted run before the caller asserts.
     */
    private static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void agreeingStartsTheAppAndAnAgreedUserIsNotAskedAgain() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PrivacyAgreementDialog);
        assertTrue(dialog.isShowing());
        // Only the first dialog's status so far; nothing has started.
        assertEquals(Arrays.asList(0), statuses);

        click(dialog, R.id.agree);
        assertFalse(dialog.isShowing());
        assertTrue(manager.privacyAgreed);
        assertEquals(Arrays.asList(0, 1), statuses);
        assertEquals(1, starts);

        // An agreed user goes straight to startApp: starts becomes 2 and no new dialog appears.
        manager.checkPrivacy(activity, callback);
        assertEquals(2, starts);
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void disagreeingAsksAgainAndAgreeingThereStartsTheApp() {
        Dialog first = ShadowDialog.getLatestDialog();
        // Refusing replaces the dialog with a different one of the "again" class, without starting
        // the app.
        click(first, R.id.disagree);
        Dialog again = ShadowDialog.getLatestDialog();
        assertNotSame(first, again);
        assertTrue(again instanceof PrivacyAgreementAgainDialog);
        assertTrue(again.isShowing());
        assertEquals(0, starts);

        click(again, R.id.agree);
        assertFalse(again.isShowing());
        // Agreeing in the second dialog also leaves the first one closed.
        assertFalse(first.isShowing());
        assertTrue(manager.privacyAgreed);
        assertEquals(1, starts);
    }

    @Test
    public void disagreeingTwiceClosesTheAppWithoutConsent() {
        click(ShadowDialog.getLatestDialog(), R.id.disagree);
        // The second refusal closes the activity; statuses end as [0, 2], with no 1 and no start.
        click(ShadowDialog.getLatestDialog(), R.id.disagree);

        assertTrue(activity.isFinishing());
        assertFalse(manager.privacyAgreed);
        assertEquals(Arrays.asList(0, 2), statuses);
        assertEquals(0, starts);
    }
}
