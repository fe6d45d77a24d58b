package com.xm.ark.support.functions.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.xm.ark.support.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAppWidgetManager;

/** The SDK's home-screen widget draws its views on update, and a tap on it opens the app. */
@RunWith(RobolectricTestRunner.class)
public class EmptyWidgetTest {

    @Test
    public void anAddedWidgetIsDrawnAndATapOpensTheApp() {
        Application app = ApplicationProvider.getApplicationContext();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        // The launcher binds a widget id and sends the provider its update broadcast. (The "enabled" broadcast is
        // left out: EmptyWidget.onEnabled reports through ModuleService, whose service class names are erased.)
        int id = 7;
        widgets.bindAppWidgetId(id, new ComponentName(app, EmptyWidget.class));
        new EmptyWidget().onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] {id}));

        View root = widgets.getViewFor(id).findViewById(R.id.root);
        assertNotNull("the update gave the launcher no views", root);
        root.performClick();

        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull("the tap opened nothing", started);
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(launcher.getComponent(), started.getComponent());
    }
}
