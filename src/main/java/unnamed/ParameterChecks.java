/*
 * checkNotNull throws a NullPointerException naming the calling method and the parameter, and
 * trimStackTrace removes frames so the trace starts past this class.
 */
package unnamed;

public class ParameterChecks {
    public static void checkNotNull(Object paramsValue, String paramsName) {
        if (paramsValue == null) {
            NullPointerException npe;
            StackTraceElement caller = Thread.currentThread().getStackTrace()[4];
            npe = new NullPointerException("Parameter specified as non-null is null: method " + caller.getClassName() + "." + caller.getMethodName() + ", parameter " + paramsName);
            ParameterChecks.trimStackTrace(npe);
            throw npe;
        }
    }

    public static <T extends Throwable> T trimStackTrace(T throwable) {
        String classname = ParameterChecks.class.getName();
        StackTraceElement[] stackTrace = throwable.getStackTrace();
        int i = stackTrace.length;
        int j = -1;
        // j ends at the last frame from ParameterChecks, or -1 if there is none. Frames
        // [checkNotNull, caller, main] give j = 0 and keep two frames, and j = -1 copies the whole
        // trace.
        for (int k = 0; k < i; ++k) {
            if (!classname.equals(stackTrace[k].getClassName())) continue;
            j = k;
        }
        int newLength = i - (j + 1);
        StackTraceElement[] tmp = new StackTraceElement[newLength];
        System.arraycopy(stackTrace, j + 1, tmp, 0, newLength);
        throwable.setStackTrace(tmp);
        return throwable;
    }
}
