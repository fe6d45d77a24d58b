/*
 * Click listener for a ModularUiAdapter list: it resolves the item at the clicked position and,
 * when that is a ModularInner and the adapter has a callback, forwards the item and position to
 * the callback through AdLogFormatter.dispatchClick.
 */
package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obraren.toolmodularui.adapter.ModularUiAdapter;
import com.obraren.toolmodularui.bean.ModularInner;

public final class ModularItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final ModularUiAdapter adapter;

    public ModularItemClickListener(ModularUiAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public final void onItemClick(final BaseQuickAdapter baseAdapter, final View view, final int position) {
        ModularUiAdapter adapter = this.adapter;

        Object obj = AdLogFormatter.resolveItem("RVlbRhAF", adapter, baseAdapter, position);

        // A null result or an item of any other type is ignored.
        if (obj != null && obj instanceof ModularInner) {

            ModularInner inner = (ModularInner) obj;

            AdCallbackHolder callback = adapter.callback;
            if (callback != null) {
                AdLogFormatter.dispatchClick(inner, position, callback);
            }
        }
    }
}
