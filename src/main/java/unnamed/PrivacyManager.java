/*
 * Decides whether the app may start at once or must first show the privacy agreement dialog, using
 * a lazily created singleton that keeps the agreed flag and a session id in shared preferences.
 * checkPrivacy picks a path from the stored flag, the configured activity channel, scene
 * parameters and an attribution query. showPrivacyDialog defers the dialog to a PrivacyStateHolder
 * listener. On agreement it stores the flag and calls onDialogStateChanged, which flushes events
 * held back by ActivateReporter and PendingReportStore before startApp runs.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.base.utils.SceneUtil;
import com.xm.ark.base.utils.device.Machine;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;
import com.xm.ark.deviceActivate.PrejudgeNatureBean;
import com.xm.ark.privacyAgreement.PrivacyAgreementDialog;

import java.util.List;

public class PrivacyManager {
    /**
     * Loaded in the constructor, and set and persisted whenever agreement is given or assumed;
     * once it is true, checkPrivacy starts the app directly.
     */
    public boolean privacyAgreed;
    public AppConfigManager adConfig;
    public String sessionId;
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed object.
     */
    public volatile static PrivacyManager instance;
    public SharePrefenceUtils prefs;
    public boolean dialogShowing = false;

    public static PrivacyManager getInstance() {
        if (instance == null) {
            synchronized (PrivacyManager.class) {
                if (instance == null) {
                    instance = new PrivacyManager();
                }
            }
        }
        return instance;
    }

    public PrivacyManager() {
        adConfig = AppConfigManager.getInstance();
        prefs = new SharePrefenceUtils(AdSdkCore.getAppContext(), StringDecoder.decode(""));
        privacyAgreed = prefs.getBoolean(StringDecoder.decode(""), false);
        prefs.getString(StringDecoder.decode(""));
    }

    public int getPrivacyDialogStyle() {
        SceneAdParams sceneAdParams = AdSdkCore.sceneAdParams;
        return sceneAdParams != null ? sceneAdParams.getPrivacyDialogStyle() : 0;
    }

    /**
     * Re-reads the stored id on every call and generates and saves a new one only when it is
     * empty, so later calls and restarts return the same id.
     */
    public String getSessionId() {
        sessionId = prefs.getString(StringDecoder.decode(""));
        if (TextUtils.isEmpty(sessionId)) {
            sessionId = SceneUtil.newSessionId();
            prefs.putString(StringDecoder.decode(""), sessionId);
        }
        return sessionId;
    }

    /**
     * Returns false as soon as adConfig.activityChannel equals any entry of the privacy activity
     * channel list, or when privacy mode is non-zero. Example: with the list {a, b}, channel b and
     * mode 0, the result is false; with no scene parameters it is true.
     */
    public boolean shouldShowPrivacy() {
        boolean show = true;
        SceneAdParams sceneAdParams = AdSdkCore.sceneAdParams;
        if (sceneAdParams != null) {
            if (sceneAdParams.getPrivacyActivityChannel() != null && !TextUtils.isEmpty(adConfig.activityChannel)) {
                for (String activityChannel : sceneAdParams.getPrivacyActivityChannel()) {
                    if (adConfig.activityChannel.equals(activityChannel)) {
                        return false;
                    }
                }
            }
            if (sceneAdParams.getPrivacyMode() != 0) {
                show = false;
            }
        }
        return show;
    }

    /**
     * Everything past the guard runs only on the call where dialogShowing was true and
     * dismissAction is false. Every other call just stores dismissAction and returns. Because
     * dismissAction is false there, both flush blocks below run on that call.
     */
    public void onDialogStateChanged(boolean dismissAction, boolean isAgreeBtn) {
        boolean wasShowing = dialogShowing;
        dialogShowing = dismissAction;
        if (!wasShowing || dialogShowing) {
            return;
        }
        ActivateReporter reporter = ActivateReporter.Holder.INSTANCE;
        if (!dismissAction) {
            reporter.androidId = Machine.getDeviceAndroidId(AdSdkCore.getAppContext());
            reporter.deviceId = reporter.computeDeviceId();
            // send the events that were held back while the dialog was showing
            List<ActivateReporter.PendingEvent> pendingEvents = reporter.pendingEvents;
            if (pendingEvents != null) {
                // The list is locked while it is iterated and cleared, so code locking the same
                // list cannot add to it mid-flush.
                synchronized (pendingEvents) {
                    for (ActivateReporter.PendingEvent event : reporter.pendingEvents) {
                        reporter.report(event.key, event.value, event.extra);
                    }
                    reporter.pendingEvents.clear();
                }
            }
        }
        PendingReportStore store = PendingReportStore.getInstance(AdSdkCore.getAppContext());
        if (!dismissAction) {
            List<PendingReportStore.PendingReport> pendingReports = store.pendingReports;
            if (pendingReports != null) {
                for (PendingReportStore.PendingReport report : pendingReports) {
                    store.report(report.key, report.value);
                }
                store.pendingReports.clear();
            }
        }
        // Runs only when the agree button was pressed and a stored flag is still false; it fires
        // one attribution query with an empty callback and true.
        if (isAgreeBtn && !AppConfigManager.getInstance().prefs.getBoolean(StringDecoder.decode(""), false)) {
            AppConfigManager.getInstance().queryAttribution(new PrejudgeCallback() {
                @Override
                public void onResult(PrejudgeNatureBean bean) {
                }
            }, true);
        }
    }

    /**
     * Cases are tested in order and only the first match acts: a check already in progress,
     * already agreed, no activity channel (decided later by an attribution query), then the
     * channel-based checks.
     */
    public void checkPrivacy(Activity activity, AgreementCallback callback) {
        PrejudgeCallback prejudgeListener;
        // Parks the activity and callback only while the holder has started and not delivered a
        // result; otherwise this call does nothing.
        if (PrivacyStateHolder.getInstance().checkInProgress) {
            // a check is already running: remember this call so it can be resumed later
            PrivacyStateHolder stateHolder = PrivacyStateHolder.getInstance();
            if (!stateHolder.resultDelivered && stateHolder.checkStarted) {
                stateHolder.pendingActivity = activity;
                stateHolder.pendingCallback = callback;
            }
        } else if (privacyAgreed) {
            callback.startApp();
        } else if (TextUtils.isEmpty(adConfig.activityChannel)) {
            // Trace: shouldShowPrivacy true with a nature result shows the dialog. True with a
            // non-nature result records agreement and starts the app. False always shows the
            // dialog.
            prejudgeListener = new PrejudgeCallback() {
                @Override
                public void onResult(PrejudgeNatureBean bean) {
                    if (PrivacyManager.this.shouldShowPrivacy()) {
                        if (bean.isNature()) {
                            PrivacyManager.this.showPrivacyDialog(activity, callback);
                        } else {
                            PrivacyManager.this.privacyAgreed = true;
                            PrivacyManager.this.prefs.putBoolean(StringDecoder.decode(""), true);
                            callback.startApp();
                        }
                    } else {
                        PrivacyManager.this.showPrivacyDialog(activity, callback);
                    }
                }
            };
            adConfig.queryAttribution(prejudgeListener, false);
        } else if (!shouldShowPrivacy()) {
            showPrivacyDialog(activity, callback);
        } else if (adConfig.isNatureChannel()) {
            showPrivacyDialog(activity, callback);
        } else {
            privacyAgreed = true;
            prefs.putBoolean(StringDecoder.decode(""), true);
            callback.startApp();
        }
    }

    /**
     * The dialog is built inside a listener registered with PrivacyStateHolder, so it appears only
     * when the holder reports a result. A true result parks the activity and callback instead.
     */
    public final void showPrivacyDialog(final Activity activity, final AgreementCallback callback) {
        PrivacyStateHolder.getInstance().addCheckListener(new PrivacyCheckListener() {
            @Override
            public void onResult(boolean nature) {
                if (nature) {
                    PrivacyStateHolder stateHolder = PrivacyStateHolder.getInstance();
                    if (!stateHolder.resultDelivered && stateHolder.checkStarted) {
                        stateHolder.pendingActivity = activity;
                        stateHolder.pendingCallback = callback;
                    }
                    return;
                }
                PrivacyAgreementDialog dialog = new PrivacyAgreementDialog(activity);
                // Splash status goes 0 before showing, 1 after agreement and 2 after disagreement;
                // disagreement records nothing and does not start the app.
                callback.onSplashStatus(0);
                Runnable onAgree = new Runnable() {
                    @Override
                    public void run() {
                        // The flag is stored before queued reports are flushed and before
                        // startApp, so anything startApp triggers already sees the agreement.
                        PrivacyManager.this.privacyAgreed = true;
                        PrivacyManager.this.prefs.putBoolean(StringDecoder.decode(""), true);
                        PrivacyManager.this.onDialogStateChanged(false, true);
                        callback.onSplashStatus(1);
                        callback.startApp();
                    }
                };
                Runnable onDisagree = new Runnable() {
                    @Override
                    public void run() {
                        callback.onSplashStatus(2);
                    }
                };
                dialog.onAgreeCallback = onAgree;
                dialog.onDisagreeCallback = onDisagree;
                dialog.show();
                AppHelper.trackIntEvent(1);
                StatisticsReporter.Holder.INSTANCE.reportEvent(StringDecoder.decode(""), null, PrivacyManager.getInstance().getSessionId());
            }

            @Override
            public void onAgree() {
            }
        });
    }
}
