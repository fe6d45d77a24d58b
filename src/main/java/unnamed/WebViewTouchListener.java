/*
 * Turns raw touches on an ObservableWebView into click callbacks. A release counts as the end of a
 * swipe only if the touch moved while pressed and produced more than five move events. Every other
 * release calls the web view's onClickListener. Returning false leaves each event to the web
 * view's own handling.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.xm.ark.adcore.ad.view.ObservableWebView;

public class WebViewTouchListener implements View.OnTouchListener {

    public final ObservableWebView webView;

    public int touchState; // 0 空闲 1 按下 2 滑动 3 其他
    public int moveCount;

    public WebViewTouchListener(ObservableWebView webView) {
        this.webView = webView;

        touchState = 0;
        moveCount = 0;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                moveCount = 0;
                // A down that arrives while the state is not idle, for example after a cancel set
                // state 3 through the default case, marks the gesture as other.
                if (touchState == 0) {
                    touchState = 1;
                } else {
                    touchState = 3;
                }
                break;
            case MotionEvent.ACTION_UP:
                // Only a swipe with more than five moves suppresses the click, counting from the
                // down: six moves skip it, five moves still click. State 3 clicks as well.
                if (touchState == 2 && moveCount > 5) {
                    touchState = 0;
                } else {
                    touchState = 0;
                    if (webView.onClickListener != null) {
                        webView.onClickListener.onClick(webView);
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                moveCount++;
                if (touchState == 1 || touchState == 2) {
                    touchState = 2;
                } else {
                    touchState = 3;
                }
                break;
            default:
                touchState = 3;
                break;
        }

        return false;
    }
}
