/*
 * Item click listener for a ModularUiAdapter. It fetches the clicked item through
 * AdLogFormatter.getItemAt and, when that item is a ModularInner and the adapter has a callback
 * holder, forwards the item and position to AdLogFormatter.dispatchItemClick.
 */
package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obraren.toolmodularui.adapter.ModularUiAdapter;
import com.obraren.toolmodularui.bean.ModularInner;

public final class ModularItemClickListener5 implements BaseQuickAdapter.OnItemClickListener {
    public final ModularUiAdapter adapter;

    public ModularItemClickListener5(ModularUiAdapter modularUiAdapter) {
        this.adapter = modularUiAdapter;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        ModularUiAdapter modularUiAdapter = this.adapter;
        String str = ModularUiAdapter.TAG;
        Object item = AdLogFormatter.getItemAt("RVlbRhAF", modularUiAdapter, baseQuickAdapter, i);
        // Null items, other item types and a missing callback holder all make the click a no-op.
        if (item != null && (item instanceof ModularInner)) {
            ModularInner modularInner = (ModularInner) item;
            AdCallbackHolder adCallbackHolder = modularUiAdapter.callbackHolder;
            if (adCallbackHolder != null) {
                AdLogFormatter.dispatchItemClick(modularInner, i, adCallbackHolder);
            }
        }
    }
}
