/*
 * Static default behaviours for the item-touch adapter: long-press drag is on, swipe is off, and
 * the move and swipe hooks do nothing. Each method receives the adapter as its first argument and
 * ignores it.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.obraren.weather.citymanager.adapter.DefaultItemTouchHelperCallback;

public final class ItemTouchHelperDefaults {

    public static void onMove(DefaultItemTouchHelperCallback.ItemTouchHelperAdapter adapter, RecyclerView recyclerView, RecyclerView.ViewHolder source, int fromPos, RecyclerView.ViewHolder target, int toPos, int x, int y) {

    }

    public static boolean isLongPressDragEnabled(DefaultItemTouchHelperCallback.ItemTouchHelperAdapter adapter) {
        return true;
    }

    public static boolean isItemViewSwipeEnabled(DefaultItemTouchHelperCallback.ItemTouchHelperAdapter adapter) {
        return false;
    }

    public static void onSwiped(DefaultItemTouchHelperCallback.ItemTouchHelperAdapter adapter, int pos) {

    }

}
