/*
 * Runnable singleton that asks the OS function service from ServiceRouter to register its
 * callbacks on AppHelper's application.
 */
package unnamed;

public final class CallbackRegisterTask implements Runnable {

    public static final CallbackRegisterTask INSTANCE = new CallbackRegisterTask();

    @Override
    public final void run() {
        ServiceRouter.getInstance()
                .getOSFunctionService()
                .registerCallbacks(AppHelper.application);
    }
}
