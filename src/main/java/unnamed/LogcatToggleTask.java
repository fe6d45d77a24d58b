package unnamed;

/**
 * Turns the out-of-app SDK's logcat output on or off once the SDK is initialized.
 */
public final class LogcatToggleTask implements Runnable {
    public final boolean enabled;

    public LogcatToggleTask(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void run() {
        ComponentHolder.getService().setLogcatEnabled(enabled);
    }
}
