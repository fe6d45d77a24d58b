/*
 * Checks that drawing DayRewardIcon balances its canvas saves. The icon is measured with
 * unspecified specs, laid out at its own size, and drawn onto a 200×200 bitmap canvas. The save
 * count after draw must equal the count before it.
 */
package com.xm.ark.adcore.base.views;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The daily reward icon masks its gold coin while it bounces, and leaves the canvas as it found it. */
@RunWith(RobolectricTestRunner.class)
public class DayRewardIconTest {
    @Test
    public void drawingTheIconRestoresEveryLayerItSaves() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DayRewardIcon icon = new DayRewardIcon(activity, null);
        // UNSPECIFIED lets the icon choose its own width and height, and layout then uses exactly
        // those.
        icon.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        icon.layout(0, 0, icon.getMeasuredWidth(), icon.getMeasuredHeight());
        Canvas canvas = new Canvas(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888));
        // A new Canvas starts with a save count of 1. Any save or saveLayer left unrestored inside
        // draw would raise this number afterwards.
        int saved = canvas.getSaveCount();

        icon.draw(canvas);

        assertEquals(saved, canvas.getSaveCount());
    }
}
