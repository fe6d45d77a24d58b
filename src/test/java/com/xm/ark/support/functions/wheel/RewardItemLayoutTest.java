package com.xm.ark.support.functions.wheel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.xm.ark.support.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A wheel reward item whose gift image sways: the swaying stops once the item leaves the window. */
@RunWith(RobolectricTestRunner.class)
public class RewardItemLayoutTest {

    @Test
    public void theGiftStopsSwayingOnceTheItemIsDetached() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        float[] swing = {0};
        ImageView gift = new ImageView(activity) {
            @Override
            public void setRotation(float rotation) {
                super.setRotation(rotation);
                swing[0] = Math.max(swing[0], Math.abs(rotation));
            }
        };
        gift.setId(R.id.sceneAdSdk_gift);
        RewardItemLayout item = new RewardItemLayout(activity);
        item.addView(gift);
        activity.setContentView(item);
        item.setImageAnimation1();

        ((ViewGroup) item.getParent()).removeView(item);
        // the angle is watched while the animator plays: it ends back at 0
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertEquals(0f, swing[0], 0f);
    }
}
