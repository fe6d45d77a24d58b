/*
 * Plain mutable holders: AppRuntime keeps an Application and Holder keeps an AppRuntime.
 */
package unnamed;

import android.app.Application;

/**
 * 运行时持有的 Application
 */
public class AppRuntime {
    public Application application;

    public static class Holder {
        public AppRuntime runtime;
    }
}
