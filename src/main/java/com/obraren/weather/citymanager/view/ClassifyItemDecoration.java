/*
 * Item decoration for a vertical city list that only sets the bottom offset. Position 0 gets 16dp
 * and every other position gets 8dp, converted to pixels with the view's display metrics.
 */
package com.obraren.weather.citymanager.view;

import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 城市列表的分类间隔：第一项（定位城市）与其他城市之间留出较大的间隔，其余城市之间留小间隔
 */
public class ClassifyItemDecoration extends RecyclerView.ItemDecoration {

    public static final int ITEM_SPACE_DP = 8;
    public static final int CLASSIFY_SPACE_DP = 16;

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Views being removed or not yet bound report NO_POSITION, and their offsets are left
        // untouched.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // For example, at density 3.0 position 0 gets 48px below it and position 5 gets 24px.
        int space = position == 0 ? CLASSIFY_SPACE_DP : ITEM_SPACE_DP;
        outRect.bottom = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, space,
                view.getResources().getDisplayMetrics());
    }
}
