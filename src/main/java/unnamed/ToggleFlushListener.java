/*
 * Responds to the app moving between foreground and background. Moving to the foreground only
 * logs. Moving to the background pauses and then releases tasks, and, unless the app status is
 * disabled, posts a task that reloads the ad manager with the application.
 */
package unnamed;

public final class ToggleFlushListener implements AppStateCallback {
    @Override
    public void call(boolean isFore) {
        if (isFore) {
            DebugLog.log(StringDecoder.decode(""), StringDecoder.decode(""));
        } else {
            DebugLog.log(StringDecoder.decode(""), StringDecoder.decode(""));
            AppState.pauseTasks();
            AppState.releaseTasks();
            if (!AppStatus.isDisabled()) {
                TaskRunner.post(new Runnable() {
                    @Override // java.lang.Runnable
                    public void run() {
                        DebugLog.log(StringDecoder.decode(""), StringDecoder.decode(""));
                        AppState.adManager.reload(AppState.application);
                    }
                });
            }
        }
    }
}
