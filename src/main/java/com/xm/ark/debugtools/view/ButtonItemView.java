/*
 * Row view for a button debug item. It inflates view_button_item, and a tap on tv_button is
 * forwarded, with the view's context, to the onClick of the item's ISettingButton setting. The tap
 * is then reported to SensorsDataAutoTrackHelper.
 */
package com.xm.ark.debugtools.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.debugtools.R;
import com.xm.ark.debugtools.model.subitem.DebugModelItemButtonFac;

public class ButtonItemView extends LinearLayout {

    public TextView button;

    public ButtonItemView(Context context) {
        this(context, null);
    }

    public ButtonItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ButtonItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflation must come before findViewById, which looks up tv_button inside the newly
        // attached layout.
        LinearLayout.inflate(getContext(), R.layout.view_button_item, this);
        button = findViewById(R.id.tv_button);
        button.setOnClickListener(new SettingClickListener(this));
    }

    /**
     * Assigned from outside after construction; until then, taps reach no setting.
     */
    public DebugModelItemButtonFac.DebugModelItemButton item;

    public static class SettingClickListener implements View.OnClickListener {
        public final ButtonItemView self;

        public SettingClickListener(ButtonItemView self) {
            this.self = self;
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            // With no item set, the tap is still tracked but does nothing else; the cast throws
            // ClassCastException if the setting is not an ISettingButton.
            if (this.self.item != null) {
                ((DebugModelItemButtonFac.DebugModelItemButton.ISettingButton) this.self.item.getIDebugModelItemSetting()).onClick(this.self.getContext());
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }
}
