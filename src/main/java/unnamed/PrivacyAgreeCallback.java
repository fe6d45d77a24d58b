/*
 * Singleton Runnable run when the user agrees: it marks PrivacyManager as agreed in memory, stores
 * a boolean flag in its prefs, then reports the dialog state change with false and true.
 */
package unnamed;

/**
 * 隐私协议（挽留弹窗）同意后：记下同意并补发弹窗期间缓存的上报
 */
public final class PrivacyAgreeCallback implements Runnable {
    public static final PrivacyAgreeCallback INSTANCE = new PrivacyAgreeCallback();

    private PrivacyAgreeCallback() {
    }

    @Override
    public void run() {
        PrivacyManager privacyManager = PrivacyManager.getInstance();
        privacyManager.privacyAgreed = true;
        privacyManager.prefs.putBoolean(StringDecoder.decode(""), true);
        privacyManager.onDialogStateChanged(false, true);
    }
}
