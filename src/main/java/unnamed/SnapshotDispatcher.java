/*
 * Routes download message snapshots either straight to one listener or onto lanes of a
 * FlowScheduler. A DirectSnapshot goes only to the listener and is dropped when none is set. Any
 * other snapshot is assigned, under the lanes lock, to the lane already queuing its id, else to
 * the first empty lane, else to the shortest one. Its id is queued there and a
 * SnapshotDispatchTask is run on that lane's executor, keeping snapshots that share an id on one
 * lane.
 */
package unnamed;

import com.liulishuo.filedownloader.message.MessageSnapshot;

import java.util.Iterator;
import java.util.Objects;

public class SnapshotDispatcher {
    /**
     * Both fields are read once into locals, so a change from another thread does not affect a
     * dispatch already under way.
     */
    public volatile SnapshotListener listener;
    public volatile FlowScheduler taskPool;

    public interface SnapshotListener {
        void onSnapshot(MessageSnapshot messageSnapshot);
    }

    /**
     * The shared dispatcher is created only when Holder is first accessed.
     */
    public static final class Holder {
        public static final SnapshotDispatcher instance = new SnapshotDispatcher();
    }

    public void dispatch(MessageSnapshot messageSnapshot) {
        FlowScheduler.FlowLane minAtQueue = null;
        if (messageSnapshot instanceof DirectSnapshot) {
            SnapshotListener snapshotListener = this.listener;
            if (snapshotListener != null) {
                snapshotListener.onSnapshot(messageSnapshot);
                return;
            }
            return;
        }
        FlowScheduler flowScheduler = this.taskPool;
        if (flowScheduler != null) {
            Objects.requireNonNull(flowScheduler);
            try {
                synchronized (flowScheduler.lanes) {
                    int i = messageSnapshot.id;
                    Iterator it = flowScheduler.lanes.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        FlowScheduler.FlowLane flowLane = (FlowScheduler.FlowLane) it.next();
                        // A lane already queuing this id is reused so snapshots for one id are not
                        // spread across lanes.
                        if (flowLane.queue.contains(i)) {
                            minAtQueue = flowLane;
                            break;
                        }
                    }
                    // The first empty lane is taken at once; otherwise the smallest queue wins,
                    // ties going to the earlier lane, so sizes 3, 1, 1 pick the second lane.
                    if (minAtQueue == null) {
                        int i2 = 0;
                        Iterator it2 = flowScheduler.lanes.iterator();
                        while (true) {
                            if (it2.hasNext()) {
                                FlowScheduler.FlowLane flowLane2 = (FlowScheduler.FlowLane) it2.next();
                                if (flowLane2.queue.size() <= 0) {
                                    minAtQueue = flowLane2;
                                    break;
                                } else if (i2 == 0 || flowLane2.queue.size() < i2) {
                                    i2 = flowLane2.queue.size();
                                    minAtQueue = flowLane2;
                                }
                            } else {
                                break;
                            }
                        }
                    }
                    // Recording the id lets later snapshots with the same id find this lane.
                    minAtQueue.queue.add(Integer.valueOf(i));
                }
            } finally {
                // The task is submitted after the lanes lock is released.
                minAtQueue.executor.execute(new SnapshotDispatchTask(minAtQueue, messageSnapshot));
            }
        }
    }
}
