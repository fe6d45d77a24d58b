/*
 * Item click listener for the modular UI list. It gets the clicked item through
 * AdLogFormatter.itemAt. If that item is a ModularInner and the adapter has a click callback, it
 * passes the item and its position to that callback.
 */
package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obraren.toolmodularui.adapter.ModularUiAdapter;
import com.obraren.toolmodularui.bean.ModularInner;

public final class ModularItemClickListener4 implements BaseQuickAdapter.OnItemClickListener {

    public final ModularUiAdapter adapter;

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ModularUiAdapter modularAdapter = this.adapter;
        Object item = AdLogFormatter.itemAt("RVlbRhAF", modularAdapter, adapter, position);
        // Other item types, or a missing callback, are ignored without any notice.
        if (item != null && item instanceof ModularInner) {
            ModularInner inner = (ModularInner) item;
            AdCallbackHolder callback = modularAdapter.itemClickCallback;
            if (callback != null) {
                AdLogFormatter.dispatchItemClick(inner, position, callback);
            }
        }
    }

    public ModularItemClickListener4(ModularUiAdapter adapter) {
        this.adapter = adapter;
    }
}
