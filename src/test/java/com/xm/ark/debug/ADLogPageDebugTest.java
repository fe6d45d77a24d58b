package com.xm.ark.debug;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.xm.ark.base.log.LogConfigE;
import com.xm.ark.debugtools.model.subitem.DebugModelItemSwitchFac;
import com.xm.ark.debugtools.view.SwitchItemView;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.LogConfigStore;

/**
 * Debug tools: a log switch of the ad log page, turned on in its switch view, is kept and read back on the
 * next start; turned off it is dropped. (The debug pages themselves can't be listed here: DebugModel picks its
 * colour with Color.parseColor("" + hex), an erased "#".)
 */
@RunWith(RobolectricTestRunner.class)
public class ADLogPageDebugTest {

    private static List<LogConfigE> enabledOnNextStart() {
        return Arrays.asList(LogConfigStore.getEnabledLogConfigs());
    }

    @Test
    public void aLogSwitchIsKeptAcrossAStartAndCanBeTurnedOffAgain() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertFalse(enabledOnNextStart().contains(LogConfigE.HIGH_ECPM)); // not among the default logs

        SwitchItemView view = new SwitchItemView(activity);
        view.item = new DebugModelItemSwitchFac()
                .create(new ADLogPageDebug.LogSwitch(new LogConfigStore(), LogConfigE.HIGH_ECPM));
        view.open = false;

        view.findViewById(com.xm.ark.debugtools.R.id.ll_switch).performClick();
        assertTrue(view.open);
        assertTrue(enabledOnNextStart().contains(LogConfigE.HIGH_ECPM));
        assertTrue(enabledOnNextStart().contains(LogConfigE.AD_LOAD)); // the defaults stay

        view.findViewById(com.xm.ark.debugtools.R.id.ll_switch).performClick();
        assertFalse(view.open);
        assertFalse(enabledOnNextStart().contains(LogConfigE.HIGH_ECPM));
    }
}
