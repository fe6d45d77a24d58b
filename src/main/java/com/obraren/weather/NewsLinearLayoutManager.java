/*
 * Linear layout manager that, after each layout pass, records the pixel height of the laid-out
 * rows, keyed by adapter position.
 */
package com.obraren.weather;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

public class NewsLinearLayoutManager extends LinearLayoutManager {


    /**
     * Entries are overwritten per position and never removed here, so the heights of rows scrolled
     * off screen remain.
     */
    public Map<Integer, Integer> positionHeights;

    public NewsLinearLayoutManager(Context context) {
        super(context);
        positionHeights = new HashMap<>();
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        int childCount = getItemCount();
        // getChildAt returns null for indexes past the attached children, and those indexes are
        // skipped.
        for (int i = 0; i < childCount - 1; i++) {
            View childAt = getChildAt(i);
            if (childAt != null) {
                    positionHeights.put(getPosition(childAt), childAt.getHeight());
            }
        }

    }
}
