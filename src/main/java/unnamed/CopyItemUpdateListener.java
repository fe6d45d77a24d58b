/*
 * Keeps a debug copy item's view in step with the item: each update writes the new value into the
 * view's content text.
 */
package unnamed;

import com.xm.ark.debugtools.model.subitem.DebugModelItemCopyFac;
import com.xm.ark.debugtools.view.CopyItemView;

/**
 * 复制项的值变了：刷新它的展示
 */
public final class CopyItemUpdateListener implements DebugModelItemCopyFac.DebugModelItemCopy.UpdateListener {
    public final CopyItemView itemView;
    public final DebugModelItemCopyFac.DebugModelItemCopy item;

    public CopyItemUpdateListener(CopyItemView itemView, DebugModelItemCopyFac.DebugModelItemCopy item) {
        this.itemView = itemView;
        this.item = item;
    }

    @Override
    public final void onUpdate(String value) {
        // The value is shown as given, and a null value leaves the text empty.
        itemView.content.setText(value);
    }
}
