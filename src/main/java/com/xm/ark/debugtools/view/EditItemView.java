/*
 * Row view for an edit debug item, with a title, a content line that has a CopyOnLongClickListener
 * attached, and an edit button. The first tap on the button builds an EditItemDialog titled from
 * the item's setting, attaches a SaveCallback and shows the dialog. Later taps show the same
 * dialog again. Each tap is reported to SensorsDataAutoTrackHelper.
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
import com.xm.ark.debugtools.model.subitem.DebugModelItemEditFac;

import unnamed.CopyOnLongClickListener;
import unnamed.EditItemDialog;

public class EditItemView extends LinearLayout {

    public TextView title;
    public TextView content;
    public TextView button;
    /**
     * The constructor's context, used when building the dialog.
     */
    public Context context;
    public EditItemDialog dialog;

    public EditItemView(Context context) {
        this(context, null);
    }

    public EditItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EditItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        LinearLayout.inflate(getContext(), R.layout.view_edit_item, this);
        title = (TextView) findViewById(R.id.tv_item_title);
        content = (TextView) findViewById(R.id.tv_item_content);
        button = (TextView) findViewById(R.id.tv_item_button);
        content.setOnLongClickListener(new CopyOnLongClickListener(this));
        button.setOnClickListener(new ShowEditDialogClickListener(this));
    }

    /**
     * Must be set before the first tap, which reads editDialogTitleShow from its setting; a null
     * item throws NullPointerException there.
     */
    public DebugModelItemEditFac.DebugModelItemEdit item;

    public static class ShowEditDialogClickListener implements View.OnClickListener {
        public final EditItemView self;

        public ShowEditDialogClickListener(EditItemView self) {
            this.self = self;
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            if (self.dialog == null) {
                // Built only once, so the dialog title stays the one read on the first tap.
                self.dialog = new EditItemDialog(self.context, self.item.getIDebugModelItemSetting().editDialogTitleShow());

                // the entered value is applied by the dialog's save button
                self.dialog.callback = new SaveCallback(this);
                // The callback is set before this first show, so it is in place whenever the
                // dialog is saved.
                self.dialog.show();
            } else {
                self.dialog.show();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

        /**
         * 编辑弹窗保存时，把输入交给编辑项的设置
         */
        public static class SaveCallback implements EditItemDialog.Callback {
            /**
             * Keeps the listener that built the dialog, through which the row view and its item
             * can be reached.
             */
            public final ShowEditDialogClickListener clickListener;

            public SaveCallback(ShowEditDialogClickListener clickListener) {
                this.clickListener = clickListener;
            }
        }
    }
}
