/*
 * Reports available when any of its child modules is, asking them in the order they were added.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class ChainedChecker extends ModuleBase {

    public final List<ModuleBase> checkers;

    /**
     * Each child gets this instance as its parent, while this checker passes null to its own base.
     */
    public ChainedChecker() {
        super(null);

        checkers = new ArrayList<>();
        checkers.add(new ForwardingView(this));
        checkers.add(new ForwardingWrapper(this));
        checkers.add(new DebugAdCheckChecker(this));
        checkers.add(new ExtraChecker(this));

    }


    @Override
    public boolean isAvailable(Context context) {

        // Stops at the first true; with every child false the result is false.
        for (ModuleBase checker : checkers) {
            if (checker.isAvailable(context)) {
                return true;
            }
        }
        return false;
    }

}
