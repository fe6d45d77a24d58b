/*
 * When run, sets up a crash-report initializer for the application. It binds the default shared
 * preferences, registers the initializer as their change listener, and reads the enable
 * preference. Then it either starts crash reporting or logs the package name to say reporting is
 * off.
 */
package unnamed;

import android.app.Application;
import android.preference.PreferenceManager;

public final  class PreferenceInitTask implements Runnable {
    public final Application application;

    @Override
    public final void run() {
        Application application = this.application;
        CrashReportInitializer crashReportInitializer = new CrashReportInitializer();
        crashReportInitializer.context = application;
        crashReportInitializer.prefs = PreferenceManager.getDefaultSharedPreferences(crashReportInitializer.context);
        // Registration happens whether or not reporting is enabled, so later preference changes
        // reach the initializer in both cases.
        crashReportInitializer.prefs.registerOnSharedPreferenceChangeListener(crashReportInitializer);
        // A missing key reads as true, but if reading throws, the value stays false and reporting
        // is skipped.
        boolean z = false;
        try {
            z = crashReportInitializer.prefs.getBoolean(CrashReportInitializer.PREF_KEY_CRASH_ENABLED, true);
        } catch (Exception unused) {
        }
        if (z) {
            crashReportInitializer.reportCrashes();
        } else {
            CacheLog.debug(CrashReportInitializer.LOG_TAG, StringDecoder.decode("") + crashReportInitializer.context.getPackageName() + StringDecoder.decode(""));
        }
    }

    public PreferenceInitTask(Application application) {
        this.application = application;
    }
}
