/*
 * Detail page for one debug model. start() puts the model's title and tag into the intent, and
 * onCreate reads them back and looks the model up by tag in the registry's debugModelsByTag map.
 * It then builds one row view per item of that model, chosen by the item's type, and appends it to
 * a vertical container. The tag is the only link between the two calls, so the model must already
 * be in the registry when the page opens; otherwise only the title and exit button appear.
 */
package com.xm.ark.debugtools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.xm.ark.debugtools.model.DebugModel;
import com.xm.ark.debugtools.model.subitem.DebugModelItem;
import com.xm.ark.debugtools.model.subitem.DebugModelItemButtonFac;
import com.xm.ark.debugtools.model.subitem.DebugModelItemChangeFac;
import com.xm.ark.debugtools.model.subitem.DebugModelItemCopyFac;
import com.xm.ark.debugtools.model.subitem.DebugModelItemEditFac;
import com.xm.ark.debugtools.model.subitem.DebugModelItemSwitchFac;
import com.xm.ark.debugtools.view.ButtonItemView;
import com.xm.ark.debugtools.view.ChangeItemView;
import com.xm.ark.debugtools.view.CopyItemView;
import com.xm.ark.debugtools.view.EditItemView;
import com.xm.ark.debugtools.view.SwitchItemView;

import java.util.List;

import unnamed.CopyItemUpdateListener;
import unnamed.DebugModelRegistry;
import unnamed.ExitClickListener;
import unnamed.StringDecoder;

public class DebugToolSecondPageActivity extends AppCompatActivity {

    public long modelKey;
    public String title;
    public TextView titleView;
    public ImageView exitButton;
    public LinearLayout itemContainer;
    public DebugModel debugModel;

    /**
     * Only the model's title and tag travel in the intent, not the model itself, so onCreate has
     * to find it again in the registry.
     */
    public static void start(Context context, DebugModel debugModel) {
        Intent intent = new Intent(context, DebugToolSecondPageActivity.class);
        intent.putExtra(StringDecoder.decode(""), debugModel.showTitle);
        intent.putExtra(StringDecoder.decode(""), debugModel.getDebugModelTag());
        // Without FLAG_ACTIVITY_NEW_TASK, Android rejects starting an activity from a non-activity
        // context such as an Application or Service.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_debug_tool_second_page);

        // A missing tag extra yields 0, which is then looked up like any other tag.
        modelKey = getIntent().getLongExtra(StringDecoder.decode(""), 0);
        title = getIntent().getStringExtra(StringDecoder.decode(""));
        titleView = findViewById(R.id.tv_page_title);
        exitButton = findViewById(R.id.iv_exit);
        itemContainer = findViewById(R.id.ll_item_container);

        // A null or empty title falls back to a fixed string from StringDecoder.
        if (TextUtils.isEmpty(title)) {
            titleView.setText(StringDecoder.decode(""));
        } else {
            titleView.setText(title);
        }

        exitButton.setOnClickListener(new ExitClickListener(this));
        DebugModelRegistry registry = DebugModelRegistry.getInstance(this);
        if (registry.debugModelsByTag.containsKey(modelKey)) {
            debugModel = registry.debugModelsByTag.get(modelKey);
        } else {
            // With no registered model for the tag, debugModel stays null and no rows are added.
            debugModel = null;
        }

        if (debugModel != null) {
            List<DebugModelItem> items = debugModel.getDebugModelItems();

            // A null or empty item list adds no rows, leaving just the header.
            if (items != null && items.size() > 0) {
                for (final DebugModelItem item : items) {
                    // item types by ordinal: 0 copy, 1 edit, 2 switch, 3 change, 4 button
                    switch (item.getItemType().ordinal()) {
                        case 0: {
                            final CopyItemView copyItemView = new CopyItemView(DebugToolSecondPageActivity.this);
                            // The cast depends on the item's type matching its subclass; a
                            // mismatch throws ClassCastException, and types outside 0 to 4 fall
                            // through and add no row.
                            DebugModelItemCopyFac.DebugModelItemCopy modelItemCopy = (DebugModelItemCopyFac.DebugModelItemCopy) item;
                            // The update listener ties the copy item to this view so that later
                            // value changes can refresh the shown content.
                            modelItemCopy.setUpdateListener(new CopyItemUpdateListener(copyItemView, modelItemCopy));
                            copyItemView.title.setText(modelItemCopy.getIDebugModelItemSetting().showTitle());
                            copyItemView.content.setText(modelItemCopy.getIDebugModelItemSetting().defaultValue());
                            itemContainer.addView(copyItemView);
                            break;
                        }
                        case 1:{
                            EditItemView editItemView = new EditItemView(DebugToolSecondPageActivity.this);
                            DebugModelItemEditFac.DebugModelItemEdit modelItemEdit = (DebugModelItemEditFac.DebugModelItemEdit) item;
                            // The view keeps the item so its own button handler can act on it; the
                            // right button's label comes from the item's setting.
                            editItemView.item = modelItemEdit;
                            editItemView.title.setText(modelItemEdit.getIDebugModelItemSetting().showTitle());
                            editItemView.content.setText(modelItemEdit.getIDebugModelItemSetting().defaultValue());
                            editItemView.button.setText(modelItemEdit.getIDebugModelItemSetting().rightButtonShow());
                            itemContainer.addView(editItemView);
                            break;
                        }
                        case 4:{
                            ButtonItemView buttonItemView = new ButtonItemView(DebugToolSecondPageActivity.this);
                            DebugModelItemButtonFac.DebugModelItemButton buttonItem = (DebugModelItemButtonFac.DebugModelItemButton) item;
                            // Unlike the other rows, a button row only shows the setting's title,
                            // as its button text.
                            buttonItemView.item = buttonItem;
                            buttonItemView.button.setText(buttonItem.getIDebugModelItemSetting().showTitle());
                            itemContainer.addView(buttonItemView);
                            break;
                        }

                        case 2: {
                            SwitchItemView switchItemView = new SwitchItemView(DebugToolSecondPageActivity.this);
                            DebugModelItemSwitchFac.DebugModelItemSwitch debugModelItemSwitch = (DebugModelItemSwitchFac.DebugModelItemSwitch) item;
                            switchItemView.item = debugModelItemSwitch;
                            switchItemView.titleView.setText(debugModelItemSwitch.getIDebugModelItemSetting().showTitle());
                            // The open flag starts from the setting's default and picks the icon:
                            // true shows icon_switch_open and false shows icon_switch_close.
                            switchItemView.open = debugModelItemSwitch.getIDebugModelItemSetting().defaultValue();
                            switchItemView.buttonView.setImageDrawable(switchItemView.open ?
                                    switchItemView.context.getResources().getDrawable(R.drawable.icon_switch_open)
                                    : switchItemView.context.getResources().getDrawable(R.drawable.icon_switch_close));
                            itemContainer.addView(switchItemView);
                            break;
                        }

                        case 3: {
                            ChangeItemView changeItemView = new ChangeItemView(DebugToolSecondPageActivity.this);
                            DebugModelItemChangeFac.DebugModelItemChange changeItem = (DebugModelItemChangeFac.DebugModelItemChange) item;
                            changeItemView.item = changeItem;
                            // The setting is cast to ISettingChange to reach defaultChange, which
                            // supplies the row's content text instead of defaultValue.
                            DebugModelItemChangeFac.DebugModelItemChange.ISettingChange setting = (DebugModelItemChangeFac.DebugModelItemChange.ISettingChange) changeItem.getIDebugModelItemSetting();
                            changeItemView.title.setText(setting.showTitle());
                            changeItemView.content.setText(setting.defaultChange());
                            itemContainer.addView(changeItemView);
                            break;
                        }
                    }
                }
            }
        }
    }
}
