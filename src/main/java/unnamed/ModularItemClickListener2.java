/*
 * Item click handler for a modular UI list. It resolves the clicked position to an item through
 * AdLogFormatter. When that item is a ModularInner and the adapter has an ad callback holder, it
 * passes item, position and holder to AdLogFormatter.handleClick. Other item types, a null item or
 * a missing holder end the click with no action.
 */
package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obraren.toolmodularui.adapter.ModularUiAdapter;
import com.obraren.toolmodularui.bean.ModularInner;

public final class ModularItemClickListener2 implements BaseQuickAdapter.OnItemClickListener {
    public final ModularUiAdapter adapter;
    public ModularItemClickListener2(ModularUiAdapter modularUiAdapter) {
        this.adapter = modularUiAdapter;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        ModularUiAdapter modularUiAdapter = this.adapter;
        String tag = ModularUiAdapter.TAG;
        // Resolution receives both the wrapping ModularUiAdapter and the adapter reporting the
        // click, together with the raw position i.
        Object resolveItem = AdLogFormatter.resolveItem("RVlbRhAF", modularUiAdapter, baseQuickAdapter, i);
        if (resolveItem != null && (resolveItem instanceof ModularInner)) {
            ModularInner modularInner = (ModularInner) resolveItem;
            AdCallbackHolder adCallbackHolder = modularUiAdapter.adCallbackHolder;
            if (adCallbackHolder != null) {
                AdLogFormatter.handleClick(modularInner, i, adCallbackHolder);
            }
        }
    }
}
