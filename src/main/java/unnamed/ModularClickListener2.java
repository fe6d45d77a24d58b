/*
 * Handles item clicks in a ModularUiAdapter list by resolving the clicked item through
 * AdLogFormatter.getItemAt. When that item is a ModularInner and the adapter has an item click
 * callback, the item and its position go to that callback.
 */
package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obraren.toolmodularui.adapter.ModularUiAdapter;
import com.obraren.toolmodularui.bean.ModularInner;

public final class ModularClickListener2 implements BaseQuickAdapter.OnItemClickListener {
    
    public final ModularUiAdapter adapter;
    
    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View v, int position) {
        ModularUiAdapter uiAdapter = this.adapter;
        String tag = ModularUiAdapter.TAG;
        Object item = AdLogFormatter.getItemAt("RVlbRhAF", uiAdapter, adapter, position);
        // Clicks on items that are not ModularInner, or clicks while no callback is set, are
        // ignored.
        if (item != null && item instanceof ModularInner) {
            ModularInner inner = (ModularInner) item;
            AdCallbackHolder callback = uiAdapter.itemClickCallback;
            if (callback != null) {
                AdLogFormatter.invokeCallback(inner, position, callback);
            }
        }
    }
    
    public ModularClickListener2(final ModularUiAdapter adapter) {
        this.adapter = adapter;
    }
}
