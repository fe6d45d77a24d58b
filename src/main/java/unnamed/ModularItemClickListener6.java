/*
 * Forwards item clicks in a modular UI list to the adapter's item-click callback, passing along
 * the clicked ModularInner and its position.
 */
package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obraren.toolmodularui.adapter.ModularUiAdapter;
import com.obraren.toolmodularui.bean.ModularInner;

public final class ModularItemClickListener6 implements BaseQuickAdapter.OnItemClickListener {
    public final ModularUiAdapter adapter;

    public ModularItemClickListener6(ModularUiAdapter modularUiAdapter) {
        this.adapter = modularUiAdapter;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        String tag = ModularUiAdapter.TAG;
        // The helper looks up the item at this position; the string argument is passed through as
        // it stands.
        Object clickedItem = AdLogFormatter.getClickedItem("RVlbRhAF", this.adapter, baseQuickAdapter, i);
        // Null results, items of other types, and clicks made while no callback is set all end
        // here without any effect.
        if (clickedItem != null && (clickedItem instanceof ModularInner)) {
            ModularInner modularInner = (ModularInner) clickedItem;
            ModularUiAdapter modularUiAdapter = this.adapter;
            AdCallbackHolder callback = modularUiAdapter.itemClickCallback;
            if (callback != null) {
                AdLogFormatter.dispatchClick(modularInner, i, callback);
            }
        }

    }
}
