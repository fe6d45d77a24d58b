/*
 * Runnable that starts a waterfall controller. It marks the controller started, logs a fixed
 * message with the controller's tag and prefix, then switches to its current loader.
 */
package unnamed;

public final class ReportTaskRunnable implements Runnable {
    public final AdWaterfallController task;

    @Override
    public final void run() {
        AdWaterfallController controller = this.task;
        // The flag is set before switchToLoader, so the controller already counts as started
        // during the switch.
        controller.isStarted = true;
        String logTag = controller.logTag;
        AdLogFormatter.logWithFlag(new StringBuilder(), controller.logPrefix,
                "YgNh0p+r3rqs0YiO16S+0Yu034i92byC0bqg3ImL1KC4046l07OQ3IyM15GF3YKc34i91JaE3IGT3L6r1KqS2oiv3o+10qaH",
                logTag, false);
        controller.switchToLoader(controller.currentLoader);
    }

    public ReportTaskRunnable(AdWaterfallController controller) {
        this.task = controller;
    }
}
