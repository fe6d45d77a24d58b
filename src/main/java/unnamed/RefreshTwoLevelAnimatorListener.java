/*
 * When the animation ends, puts the refresh layout into RefreshState.TwoLevel by calling oOO000OO
 * on owner.this$0.oooo0O0, cast to SmartRefreshLayout.ooOOOO0o.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

public class RefreshTwoLevelAnimatorListener extends AnimatorListenerAdapter {
    public final SmartRefreshLayout.ooOOOO0o owner;

    public RefreshTwoLevelAnimatorListener(SmartRefreshLayout.ooOOOO0o owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        ((SmartRefreshLayout.ooOOOO0o) owner.this$0.oooo0O0).oOO000OO(RefreshState.TwoLevel);
    }
}
