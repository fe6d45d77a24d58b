/*
 * Callback for web page loading that reports progress, the received title, the page start and
 * completion.
 */
package unnamed;

public interface WebViewCallback {

    public void onProgressChanged(int progress);

    public void onReceivedTitle(String title);

    public void onPageStarted(String url);

    public void onComplete();
}
