/*
 * Supplies the drag rules for the city list's item-touch callback. A long press can start a drag
 * and swiping is off. Each move swaps two entries in the adapter's city list, tells the
 * RecyclerView about the move and flags the fragment's list as changed. canMoveAt refuses position
 * 0 in every mode.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.obraren.database.bean.CityInfo;
import com.obraren.weather.citymanager.adapter.CityManagerAdapter;
import com.obraren.weather.citymanager.adapter.DefaultItemTouchHelperCallback;
import com.obraren.weather.citymanager.fragment.CityManagerFragment;

import java.util.Collections;
import java.util.List;

/**
 * 城市管理编辑状态下长按拖动排序；第一个（定位城市）不参与排序
 */
public class DragListener implements DefaultItemTouchHelperCallback.ItemTouchHelperAdapter {
    public final CityManagerFragment fragment;

    public DragListener(CityManagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean moveItem(int fromPosition, int toPosition) {
        CityManagerAdapter adapter = fragment.getAdapter();
        List<CityInfo> cities = adapter.cityList;
        // The swap happens in the adapter's own list, so the data and the move animation stay in
        // step. Without notifyItemMoved the view would keep showing the old order.
        Collections.swap(cities, fromPosition, toPosition);
        adapter.notifyItemMoved(fromPosition, toPosition);
        // The flag is set after every swap, even when a later swap restores the first order.
        fragment.setCityListChanged(true);
        return true;
    }

    @Override
    public void onItemMoved(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, int fromPos,
                            RecyclerView.ViewHolder target, int toPos, int x, int y) {
    }

    @Override
    public void onItemDismissed(int position) {
    }

    @Override
    public boolean canMoveAt(int position) {
        // 适配器 editMode 为 false 时处于编辑状态
        return position > 0 && !fragment.getAdapter().editMode;
    }

    @Override
    public boolean canLongPressDrag() {
        return true;
    }

    @Override
    public boolean canSwipe() {
        return false;
    }

    @Override
    public void notifySelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
    }

    @Override
    public void onDragFinished(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
    }
}
