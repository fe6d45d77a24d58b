/*
 * Item-click listener for a ModularUiAdapter list: it fetches the clicked item through
 * AdLogFormatter.getItemAt and, when that item is a ModularInner and the adapter has an
 * itemClickCallback, passes the item and its position to AdLogFormatter.dispatchItemClick.
 */
package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obraren.toolmodularui.adapter.ModularUiAdapter;
import com.obraren.toolmodularui.bean.ModularInner;

public final class ModularItemClickListener3 implements BaseQuickAdapter.OnItemClickListener {
    public final ModularUiAdapter modularUiAdapter;

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        ModularUiAdapter modularUiAdapter = this.modularUiAdapter;
        String str = ModularUiAdapter.TAG;
        Object clicked = AdLogFormatter.getItemAt("RVlbRhAF", modularUiAdapter, baseQuickAdapter, i);
        // Null items and items of other types are ignored, as are clicks while the adapter has no
        // callback.
        if (clicked != null && clicked instanceof ModularInner) {
            ModularInner item = (ModularInner) clicked;
            AdCallbackHolder adCallbackHolder = modularUiAdapter.itemClickCallback;
            if (adCallbackHolder != null) {
                AdLogFormatter.dispatchItemClick(item, i, adCallbackHolder);
            }
        }
    }

    public ModularItemClickListener3(ModularUiAdapter modularUiAdapter) {
        this.modularUiAdapter = modularUiAdapter;
    }
}
