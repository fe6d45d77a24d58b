/*
 * Activity shown when the crash notification is opened. It reads the report file name from the
 * intent, builds an alert from optional icon, title and message ids held in the crash handler's
 * extras, and waits for a choice. OK renames the report with the approved prefix and starts a
 * sender thread. Cancel deletes the file from the app's files directory. Any dismissal finishes
 * the activity, so it never stays open without the dialog.
 */
package com.obraren.tool.statistics.internal.crashreport;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import java.io.File;

import unnamed.CrashHandler;
import unnamed.CrashReportInitializer;

/**
 * 点开崩溃通知后的确认页：询问是否发送上次的崩溃报告，
 * 同意则把报告标记为已确认并发送，拒绝则删除报告
 */
public class CrashReportDialog extends Activity {

    /**
     * A bare file name, resolved against getFilesDir by both buttons.
     */
    public String reportFileName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        reportFileName = getIntent().getStringExtra(CrashHandler.EXTRA_REPORT_FILE_NAME);
        // Without a file name there is nothing to send or delete, so the activity closes at once.
        if (reportFileName == null) {
            finish();
            return;
        }
        // Each dialog part is optional; a missing key leaves that part out of the builder.
        Bundle extras = CrashHandler.getInstance().extras;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        if (extras.containsKey(CrashReportInitializer.KEY_DIALOG_ICON)) {
            builder.setIcon(extras.getInt(CrashReportInitializer.KEY_DIALOG_ICON));
        }
        if (extras.containsKey(CrashReportInitializer.KEY_DIALOG_TITLE)) {
            // Title and message are read as resource ids via getInt, not as strings.
            builder.setTitle(extras.getInt(CrashReportInitializer.KEY_DIALOG_TITLE));
        }
        if (extras.containsKey(CrashReportInitializer.KEY_DIALOG_TEXT)) {
            builder.setMessage(extras.getInt(CrashReportInitializer.KEY_DIALOG_TEXT));
        }
        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                approveReport();
            }
        });
        builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Declining removes the report, so it is not sent later.
                new File(getFilesDir(), reportFileName).delete();
            }
        });
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // This also runs after either button closes the dialog, so both choices end the
                // activity.
                finish();
            }
        });
        builder.show();
    }

    /**
     * 标记报告为用户已确认，然后发送
     */
    public void approveReport() {
        File report = new File(getFilesDir(), reportFileName);
        // Skips the rename for a name already carrying the prefix, so the prefix is never doubled.
        if (!reportFileName.startsWith(CrashHandler.APPROVED_PREFIX)) {
            report.renameTo(new File(getFilesDir(), CrashHandler.APPROVED_PREFIX + reportFileName));
        }
        // The sender thread is started whether or not the rename succeeded.
        CrashHandler.getInstance().new ReportSenderThread().start();
    }
}
