/*
 * Wraps android.util.Log so that each level method first asks the shared LogGate whether its
 * numeric level is loggable, and only then builds a tag and writes the message. buildTag composes
 * that tag, adding the calling object's class and method name only when an object is passed, which
 * only info does.
 */
package unnamed;

import android.util.Log;

public final class CacheLog {

    /**
     * Shared gate checked by every level method; the static initializer assigns it before any call
     * can use it.
     */
    public static LogGate logger;

    static {
        StringDecoder.decode("");
        logger = new LogGate();
    }

    public static final void debug(final String tag, final String msg) {
        if (logger.isLoggable(3)) {
            Log.d(buildTag(tag, null), msg);
        }
    }

    public static final String buildTag(final String tag, final Object object) {
        String tagFinal = StringDecoder.decode("");
        try {
            if (object != null) {
                tagFinal += object.getClass().getName();
                tagFinal += StringDecoder.decode("");

                final Exception exception = new Exception();
                final StackTraceElement[] stackTraceElements = exception.getStackTrace();
                // Index 2 skips buildTag and info, giving the method that called info.
                final String methodName = stackTraceElements[2].getMethodName();

                tagFinal += methodName;
                tagFinal += StringDecoder.decode("");
            }

            tagFinal += tag;
        } catch (final Exception e) {
        }
        return tagFinal;
    }

    public static final void error(final String tag, final String msg, final Throwable e) {
        if (logger.isLoggable(6)) {
            Log.e(buildTag(tag, null), msg, e);
        }
    }

    public static final void info(final String tag, final String msg, final Object object) {
        if (logger.isLoggable(4)) {
            Log.i(buildTag(tag, object), msg);
        }
    }

}
