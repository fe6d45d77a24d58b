/*
 * Process-wide singleton holding the privacy-check progress flags, plus the activity and
 * AgreementCallback to resume later; all of these are public fields.
 */
package unnamed;

import android.app.Activity;

/**
 * 隐私检查的进行状态；检查进行中时记下待恢复的页面与回调
 */
public final class PrivacyStateHolder {
    private static volatile PrivacyStateHolder instance;

    /** 检查进行中 */
    public boolean checkInProgress;
    /** 检查已开始 */
    public boolean checkStarted;
    /** 结果已交付 */
    public boolean resultDelivered;
    public Activity pendingActivity;
    public AgreementCallback pendingCallback;

    private PrivacyStateHolder() {
    }

    /**
     * Double-checked locking; the volatile field makes other threads see a fully built instance.
     */
    public static PrivacyStateHolder getInstance() {
        if (instance == null) {
            synchronized (PrivacyStateHolder.class) {
                if (instance == null) {
                    instance = new PrivacyStateHolder();
                }
            }
        }
        return instance;
    }

    /**
     * 告知监听当前的检查状态：检查仍在进行时由监听记下待恢复的调用，否则可以展示隐私弹窗
     */
    public void addCheckListener(PrivacyCheckListener listener) {
        // Hands the listener the current checkInProgress value synchronously and keeps no
        // reference to it.
        listener.onResult(checkInProgress);
    }
}
