/*
 * Item click handler for a ModularUiAdapter list. It fetches the clicked item through
 * AdLogFormatter.getItem. When the item is a ModularInner and the adapter has an item click
 * callback, it passes the item and position to that callback.
 */
package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obraren.toolmodularui.adapter.ModularUiAdapter;
import com.obraren.toolmodularui.bean.ModularInner;

public final class ModularItemClickListener7 implements BaseQuickAdapter.OnItemClickListener {
    public final ModularUiAdapter adapter;

    public ModularItemClickListener7(ModularUiAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        final ModularUiAdapter modularAdapter = this.adapter;
        String TAG = ModularUiAdapter.TAG;
        Object item;
        // Clicks on items that are null or of any other type are ignored.
        if ((item = AdLogFormatter.getItem("RVlbRhAF", modularAdapter, adapter, position)) != null && item instanceof ModularInner) {
            ModularInner inner = (ModularInner) item;
            final AdCallbackHolder callback;
            // The callback is read once into a local, so the null check and the call use the same
            // value.
            if ((callback = modularAdapter.itemClickCallback) != null) {
                AdLogFormatter.invokeCallback(inner, position, callback);
            }
        }
    }
}
