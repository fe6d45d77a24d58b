/*
 * A plain View whose constructors all lead to the three-argument one, which posts a
 * FakeStatusBarTask holding this view.
 */
package com.obraren.tools.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import unnamed.FakeStatusBarTask;

public class FakeStatusBar extends View {

    public FakeStatusBar(Context context) {
        this(context, null);
    }

    public FakeStatusBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FakeStatusBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Posted rather than run here, so the task runs later on the UI thread after construction
        // has finished.
        post(new FakeStatusBarTask(this));

    }

}
