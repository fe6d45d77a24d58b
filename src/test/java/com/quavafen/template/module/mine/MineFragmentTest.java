/*
 * Checks that MineFragment, added to a plain FragmentActivity, inflates its binding, uses the
 * binding's root as its view, and is shown. It also checks that a fresh MineAdListAdapter starts
 * empty and that its rows show the bottom line.
 */
package com.quavafen.template.module.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.obraren.weather.adapter.MineAdListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The "Mine" page shows its layout in the activity that holds it; its ad list rows come from their layout. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    @Test
    public void theMinePageIsShownInItsHost() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MineFragment mine = new MineFragment();
        // commitNow runs the transaction synchronously, so the fragment's view exists for the
        // checks that follow.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();

        assertNotNull(mine.getBinding());
        // isShown holds only if the view and all its ancestors are visible and attached to a
        // window.
        assertTrue(mine.requireView().isShown());
        assertEquals(mine.getBinding().getRoot(), mine.requireView());

        MineAdListAdapter ads = new MineAdListAdapter();
        // A bare FrameLayout serves as the row's parent, with view type 0.
        RecyclerView.ViewHolder row = ads.onCreateViewHolder(new FrameLayout(host), 0);
        assertEquals(View.VISIBLE, ((MineAdListAdapter.MineAdViewHolder) row).bottomLineView.getVisibility());
        assertEquals(0, ads.getItemCount());
    }
}
