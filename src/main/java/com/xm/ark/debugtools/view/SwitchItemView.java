/*
 * A row in a debug panel that shows a title and an on/off icon, and on each allowed tap flips a
 * local boolean, swaps the icon and reports the new value to the bound item's setting. The item
 * field must be assigned by the caller before the row is tapped, because the click handler reads
 * its setting first. The open field holds only the displayed state and is never read back from the
 * setting here. When the setting refuses clicks, a short toast is shown and the state stays as it
 * was.
 */
package com.xm.ark.debugtools.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.debugtools.R;
import com.xm.ark.debugtools.model.subitem.DebugModelItemSwitchFac;

import unnamed.StringDecoder;

public class SwitchItemView extends LinearLayout {
    public Context context;
    public LinearLayout switchLayout;
    public TextView titleView;
    public ImageView buttonView;
    /**
     * Displayed switch state; it starts false, so the first allowed tap turns it on and shows the
     * open icon.
     */
    public boolean open;
    public DebugModelItemSwitchFac.DebugModelItemSwitch item;

    public SwitchItemView(Context context) {
        this(context, null);
    }

    public SwitchItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Inflating with this view as the root attaches the layout's children to it, which is why
        // the findViewById calls below can find them.
        LinearLayout.inflate(getContext(), R.layout.view_switch_item, this);
        switchLayout = (LinearLayout) findViewById(R.id.ll_switch);
        titleView = (TextView) findViewById(R.id.tv_item_title);
        buttonView = (ImageView) findViewById(R.id.iv_item_button);
        // 点击切换
        switchLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // A refused tap still reports the click to the analytics helper before returning,
                // so tracking sees every tap, allowed or not.
                if (!item.getIDebugModelItemSetting().canClick()) {
                    Toast.makeText(SwitchItemView.this.context, StringDecoder.decode(""), Toast.LENGTH_SHORT).show();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }

                // The state flips before the icon and the callback so both see the new value; for
                // example false becomes true, icon_switch_open is shown and onChangeValue receives
                // true.
                open = !open;
                buttonView.setImageDrawable(open ? SwitchItemView.this.context.getResources().getDrawable(R.drawable.icon_switch_open) : SwitchItemView.this.context.getResources().getDrawable(R.drawable.icon_switch_close));
                if (item != null) {
                    item.getIDebugModelItemSetting().onChangeValue(getContext(), open);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }
}
