/*
 * Plugs into DefaultItemTouchHelperCallback. canLongPressDrag turns on long-press dragging,
 * canSwipe turns off swiping, and canMoveAt refuses position 0. moveItem swaps entries in the
 * adapter's backing list, notifies the RecyclerView, and marks the activity's data as changed. The
 * remaining hooks are empty.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.obraren.database.bean.CityInfo;
import com.obraren.weather.citymanager.CityManagerActivity;
import com.obraren.weather.citymanager.adapter.CityManagerAdapter;
import com.obraren.weather.citymanager.adapter.DefaultItemTouchHelperCallback;

import java.util.Collections;
import java.util.List;

/**
 * 城市管理页编辑状态下长按拖动排序；第一个（定位城市）不参与排序
 */
public class CityManagerItemTouchCallback implements DefaultItemTouchHelperCallback.ItemTouchHelperAdapter {
    public final CityManagerActivity activity;

    public CityManagerItemTouchCallback(CityManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean moveItem(int fromPosition, int toPosition) {
        CityManagerAdapter adapter = activity.adapter;
        List<CityInfo> cities = adapter.cityList;
        // Only the two entries are swapped; with [A, B, C], moveItem(2, 1) gives [A, C, B].
        Collections.swap(cities, fromPosition, toPosition);
        // The notify call comes after the list change, so the RecyclerView animates the move
        // against data that already matches.
        adapter.notifyItemMoved(fromPosition, toPosition);
        // The flag lets the activity tell that the city order no longer matches what it loaded.
        activity.dataChanged = true;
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
        return position > 0 && !activity.adapter.editMode;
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
