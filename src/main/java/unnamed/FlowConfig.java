/*
 * Single shared holder, created on first use of Holder, for a pending count and two flags that
 * start as 0, false and true.
 */
package unnamed;

public class FlowConfig {
    public int pendingCount;
    public boolean refreshing;
    public boolean enabled;

    private FlowConfig() {
        this.pendingCount = 0;
        this.refreshing = false;
        this.enabled = true;
    }

    public static class Holder {

        public static final FlowConfig INSTANCE = new FlowConfig();
    }
}
