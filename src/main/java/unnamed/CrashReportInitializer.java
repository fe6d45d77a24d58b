/*
 * Installs CrashHandler as the process-wide uncaught exception handler and handles crash report
 * files found in the app's files directory. reportCrashes fills the handler's extras bundle with
 * icon and string resource ids, keeps the previous default handler, then either posts a
 * notification that opens CrashReportDialog for the last listed report or starts the handler's
 * ReportSenderThread. onSharedPreferenceChanged turns this on or off when the enable preference
 * changes. context must be set before reportCrashes, and prefs before the listener fires.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.obraren.tool.statistics.R;
import com.obraren.tool.statistics.internal.crashreport.CrashReportDialog;
import com.obraren.tool.statistics.internal.crashreport.ReportingInteractionMode;

import java.io.File;

public class CrashReportInitializer implements SharedPreferences.OnSharedPreferenceChangeListener {
	public static final String LOG_TAG = StringDecoder.decode("");

	// Bundle keys for notification and dialog resources
	public static final String KEY_SMALL_ICON = StringDecoder.decode("");
	public static final String KEY_TICKER_TEXT = StringDecoder.decode("");
	public static final String KEY_TITLE = StringDecoder.decode("");
	public static final String KEY_TEXT = StringDecoder.decode("");

	public static final String KEY_DIALOG_ICON = StringDecoder.decode("");
	public static final String KEY_DIALOG_TITLE = StringDecoder.decode("");
	public static final String KEY_DIALOG_TEXT = StringDecoder.decode("");
	/**
	 * Preference
	 */
	public static final String PREF_KEY_CRASH_ENABLED;

	public Context context = null;
	/**
	 * Read only in onSharedPreferenceChanged; if it is still null there, the read throws, is
	 * caught, and counts as disabled.
	 */
	public SharedPreferences prefs = null;

	static {
		StringDecoder.decode("");
		StringDecoder.decode("");
		StringDecoder.decode("");
		PREF_KEY_CRASH_ENABLED = StringDecoder.decode("");
	}

	/**
	 * Initialize error report
	 */
	public final void reportCrashes() {
		CacheLog.debug(LOG_TAG,
			StringDecoder.decode("")
			+ this.context.getPackageName()
			+ StringDecoder.decode("")
		);
		final CrashHandler handler = CrashHandler.getInstance();
		Uri.parse(StringDecoder.decode("")
			+ StringDecoder.decode("")
			+ StringDecoder.decode(""));
		synchronized (handler) {
		}
		handler.interactionMode = ReportingInteractionMode.NOTIFICATION;
		Bundle bundle = new Bundle();
		int defaultIcon = android.R.drawable.stat_notify_error;

		bundle.putInt(KEY_SMALL_ICON, android.R.drawable.stat_notify_error);
		bundle.putInt(KEY_TICKER_TEXT,
			R.string.crash_notif_ticker_text);
		bundle.putInt(KEY_TITLE,
			R.string.crash_notif_title);
		bundle.putInt(KEY_TEXT,
			R.string.crash_notif_text);
		bundle.putInt(KEY_DIALOG_ICON, android.R.drawable.ic_dialog_info);
		bundle.putInt(KEY_DIALOG_TITLE,
			R.string.crash_dialog_title);
		bundle.putInt(KEY_DIALOG_TEXT,
			R.string.crash_dialog_text);
		handler.extras = bundle;
		Context appContext = this.context.getApplicationContext();
		// The previous default handler is saved before being replaced, so it can be put back when
		// the preference is turned off.
		handler.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(handler);
		handler.context = appContext;

		// Look for crash reports left over from earlier runs
		String[] reportFiles = null;
		if (appContext != null) {
			File filesDir = appContext.getFilesDir();
			if (filesDir != null) {
				// Only names accepted by CrashReportFileFilter are listed; with no application
				// context or files directory the array stays null and the method ends here.
				reportFiles = filesDir.list(new CrashReportFileFilter(handler));
			}
		}
		if (reportFiles != null && reportFiles.length > 0) {
			// Ends true only if every listed name starts with CrashHandler.APPROVED_PREFIX; with
			// two files where the second lacks the prefix, the loop stops at the second with
			// false.
			boolean onlyApproved = true;
			for (String fileName : reportFiles) {
				if (!fileName.startsWith(CrashHandler.APPROVED_PREFIX)) {
					onlyApproved = false;
					break;
				}
			}
			ReportingInteractionMode mode = handler.interactionMode;
			// In NOTIFICATION mode with at least one file lacking the prefix, a notification is
			// posted and the method returns without sending; SILENT, TOAST, or NOTIFICATION with
			// only approved files fall through to start ReportSenderThread.
			if (mode != ReportingInteractionMode.SILENT && mode != ReportingInteractionMode.TOAST) {
				if (mode != ReportingInteractionMode.NOTIFICATION || !onlyApproved) {
					if (mode == ReportingInteractionMode.NOTIFICATION) {
						CrashHandler notifier = CrashHandler.getInstance();
						// The last name in the listed array is the report the notification's
						// dialog will open.
						String reportFileName = reportFiles[reportFiles.length - 1];
						NotificationManager notificationManager =
							(NotificationManager) notifier.context.getSystemService(StringDecoder.decode(""));
						// Falls back to the system error icon when the extras lack the icon key.
						int icon = notifier.extras.containsKey(StringDecoder.decode(""))
							? notifier.extras.getInt(StringDecoder.decode("")) : defaultIcon;
						CharSequence tickerText = notifier.context.getText(notifier.extras.getInt(StringDecoder.decode("")));
						long when = System.currentTimeMillis();
						CharSequence title = notifier.context.getText(notifier.extras.getInt(StringDecoder.decode("")));
						CharSequence text = notifier.context.getText(notifier.extras.getInt(StringDecoder.decode("")));
						// The same id 1008 is cancelled and then reused for notify, so one crash
						// notification replaces any earlier one instead of stacking.
						notificationManager.cancel(1008);
						Intent intent = new Intent(notifier.context, CrashReportDialog.class);
						intent.putExtra(CrashHandler.EXTRA_REPORT_FILE_NAME, reportFileName);
						CacheLog.info(CrashHandler.LOG_TAG, reportFileName, notifier);
						Context notifierContext = notifier.context;
						PendingIntent pendingIntent = AdLogFormatter.getActivityPendingIntent(notifierContext, 0, intent,
							134217728, notifierContext, 0, intent, 134217728, notifierContext, 0, intent, 134217728);
						NotificationCompat.Builder builder = new NotificationCompat.Builder(notifier.context);
						builder.setSmallIcon(icon).setContentTitle(title).setContentText(text)
							.setContentIntent(pendingIntent).setWhen(when).setTicker(tickerText);
						Notification notification = builder.build();
						notificationManager.notify(1008, notification);
						PushAutoTrackHelper.onNotify(notificationManager, 1008, notification);
					}
					return;
				}
			}
			if (mode == ReportingInteractionMode.TOAST) {
				Toast.makeText(handler.context, handler.extras.getInt(StringDecoder.decode("")), Toast.LENGTH_LONG).show();
			}
			handler.new ReportSenderThread().start();
			return;
		}
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
		String enabledKey = PREF_KEY_CRASH_ENABLED;
		// Other keys are ignored; a missing stored value counts as enabled, while a failed read
		// leaves it disabled.
		if (enabledKey.equals(key)) {
			Boolean isChecked = Boolean.FALSE;
			try {
				isChecked = this.prefs.getBoolean(enabledKey, true);
			} catch (Exception e) {
			}
			if (isChecked) {
				// Running reportCrashes again reinstalls the handler and rescans for report files.
				this.reportCrashes();
			} else {
				// Restores the handler saved by reportCrashes; if none was saved, the current
				// default stays in place.
				Thread.UncaughtExceptionHandler previousHandler = CrashHandler.getInstance().defaultHandler;
				if (previousHandler != null) {
					Thread.setDefaultUncaughtExceptionHandler(previousHandler);
				}
			}
		}
	}
}
