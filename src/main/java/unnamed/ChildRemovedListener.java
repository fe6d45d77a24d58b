/*
 * Watches a parent ViewGroup's children and fires an OnViewRemovedListener when one specific view
 * is removed from that parent.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.xm.ark.adcore.ad.view.ObservableRemoveView;

public class ChildRemovedListener implements ViewGroup.OnHierarchyChangeListener {
    public final ObservableRemoveView.OnViewRemovedListener callback;
    public final View watchedView;

    public ChildRemovedListener(ObservableRemoveView.OnViewRemovedListener callback, View watchedView) {
        this.callback = callback;
        this.watchedView = watchedView;
    }

    @Override
    public void onChildViewAdded(View parent, View child) {

    }

    @Override
    public void onChildViewRemoved(View parent, View child) {
        // Compares by identity, so only the exact watched instance triggers. Exceptions from the
        // callback are swallowed so the parent's removal goes on.
        if (callback != null && watchedView == child) {
            try {
                callback.onViewRemoved();
            } catch (Exception e) {
            }
        }
    }
}
