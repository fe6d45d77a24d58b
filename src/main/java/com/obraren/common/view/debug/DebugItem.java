/*
 * Inflates a debug row layout into this FrameLayout, makes it visible only when the NetworkGate
 * flag is set, and shows a half-faded test-mode label with decoded text.
 */
package com.obraren.common.view.debug;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obraren.weather.R;

import unnamed.NetworkGate;
import unnamed.StringDecoder;

public class DebugItem extends FrameLayout {

    public DebugItem(@NonNull Context context) {
        this(context, null);
    }

    public DebugItem(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors chain here, so inflation and label setup happen exactly once per
     * instance, whichever constructor the inflater picks.
     */
    public DebugItem(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(getContext(), R.layout.debug_item, this);

        // When the flag is false nothing is changed, so the visibility from the layout or
        // attributes stays as it was.
        if (NetworkGate.enabled) {
            setVisibility(VISIBLE);
        }

        TextView testModeSwitch = findViewById(R.id.test_mode_switch);
        // The alpha is animated to 0.5 over the animator's default duration rather than set at
        // once.
        testModeSwitch.animate().alpha(0.5f);
        testModeSwitch.setVisibility(VISIBLE);
        testModeSwitch.setText(StringDecoder.decode(""));
    }
}
