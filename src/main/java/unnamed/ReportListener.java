/*
 * Callbacks for a report's start, success, failure, cancellation and progress.
 */
package unnamed;

/**
 * 接口事件
 */

public interface ReportListener {

    void onReportStart(String sx);

    void onReportSuccess(String str);

    void onReportFailure(String sx);

    void onReportCancel(String sx);

    void onReportProgress(String sx, int i, long j);
}
