/*
 * Item-click listener for a ModularUiAdapter. It resolves the clicked item through
 * AdLogFormatter.getClickedItem. When that item is a ModularInner and the adapter has a
 * downloadCallback, it passes the item, its position and the callback to
 * AdLogFormatter.notifyItemClick.
 */
package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obraren.toolmodularui.adapter.ModularUiAdapter;
import com.obraren.toolmodularui.bean.ModularInner;

public final class ModularClickListener
        implements BaseQuickAdapter.OnItemClickListener {

    public final ModularUiAdapter adapter;

    @Override
    public final void onItemClick(
            BaseQuickAdapter baseQuickAdapter,
            View view,
            int position
    ) {
        ModularUiAdapter adapterLocal = adapter;
        String tag = ModularUiAdapter.TAG;
        Object modularObj =
                AdLogFormatter.getClickedItem(
                        "RVlbRhAF",
                        adapterLocal,
                        baseQuickAdapter,
                        position
                );
        // A null item or an item of any other type ends the click silently; downloadCallback is
        // read at click time, so a callback set on the adapter later still takes effect.
        if (modularObj == null) {
            return;
        }
        if (modularObj instanceof ModularInner) {
            ModularInner modularInner = (ModularInner) modularObj;
            DownloadCallback downloadCallback =
                    adapterLocal.downloadCallback;
            if (downloadCallback != null) {
                AdLogFormatter.notifyItemClick(
                        modularInner,
                        position,
                        downloadCallback
                );
            }
        }
    }

    public ModularClickListener(ModularUiAdapter adapter) {
        this.adapter = adapter;
    }
}
