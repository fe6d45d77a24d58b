/*
 * Builds a fixed set of lanes, each holding an executor from ExecutorHelper.newExecutor with 1 and
 * the name Flow-<index>, plus its own integer queue. The snapshot listener passed in is stored as
 * threadConfig.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class FlowScheduler {
    public final List<FlowLane> lanes;
    public final SnapshotDispatcher.SnapshotListener threadConfig;

    public FlowScheduler(int laneCount, SnapshotDispatcher.SnapshotListener config) {
        this.threadConfig = config;
        this.lanes = new ArrayList<>();
        // Lanes are stored in index order 0 to laneCount minus one; zero or a negative count
        // leaves the list empty.
        for (int i = 0; i < laneCount; i++) {
            lanes.add(new FlowLane(i));
        }
    }

    public class FlowLane {
        public final Executor executor;
        public final List<Integer> queue = new ArrayList<>();

        public FlowLane(int index) {
            executor = ExecutorHelper.newExecutor(1, "Flow-" + index);
        }
    }
}
