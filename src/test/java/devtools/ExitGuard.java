package devtools;

import java.security.Permission;

import org.junit.runner.Description;
import org.junit.internal.TextListener;
import org.junit.runner.JUnitCore;
import org.junit.runner.notification.RunListener;

/**
 * Keeps the test JVM alive when the app ends its process: the app's crash handler (CrashHandler, installed at start)
 * calls System.exit after any uncaught exception, and on this host background start-up tasks fail on the erased
 * service paths (README, "Hidden strings"). System.exit throws here instead, ending only the crashing thread.
 * Surefire registers it as a listener; `java devtools.ExitGuard TestClass...` runs JUnit with it.
 */
public class ExitGuard extends RunListener {

    @Override
    public void testRunStarted(Description description) {
        install();
    }

    static void install() {
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkPermission(Permission perm, Object context) {
            }

            @Override
            public void checkExit(int status) {
                for (StackTraceElement frame : Thread.currentThread().getStackTrace()) {
                    if (frame.getClassName().startsWith("org.apache.maven.surefire.")) {
                        return; // the test runner ends the JVM
                    }
                }
                throw new SecurityException("the app asked to end the process (" + status + ")");
            }
        });
    }

    public static void main(String[] args) throws ClassNotFoundException {
        install();
        JUnitCore core = new JUnitCore();
        core.addListener(new TextListener(System.out));
        Class<?>[] classes = new Class<?>[args.length];
        for (int i = 0; i < args.length; i++) {
            classes[i] = Class.forName(args[i]);
        }
        boolean ok = core.run(classes).wasSuccessful();
        System.setSecurityManager(null);
        Runtime.getRuntime().halt(ok ? 0 : 1);
    }
}
