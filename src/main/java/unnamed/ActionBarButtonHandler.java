/*
 * Runs the JavaScript attached to an action-bar button inside the web view when that button is
 * clicked, and hides the red-point badge for more-style button lists that carry no red point.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.xm.ark.R;
import com.xm.ark.adcore.web.actionbarbutton.data.ActionBarButtonBean;
import com.xm.ark.adcore.web.actionbarbutton.data.ActionBarButtonList;

import wendu.dsbridge.DWebView;

public class ActionBarButtonHandler implements ActionBarAdapter {
    public Context context;
    public DWebView webView;
    public ActionBarButtonList buttons;
    public LinearLayout container;
    public ActionBarSettingPopup moreMenu;

    public ActionBarButtonHandler(Context context) {
        this.context = context;
    }

    @Override
    public void onButtonClick(int index) {
        // Nothing runs until webView is set, and index must be valid in the button list.
        if (webView != null && buttons.getButtons().get(index) != null) {
            ActionBarButtonBean data = (ActionBarButtonBean) buttons.getButtons().get(index);
            WebViewUtils.evaluateJs(webView, StringDecoder.decode("") + data.getJavascript());
            // For a more-type list without a red point, the badge inside the first child of
            // container is hidden.
            if (buttons.isMoreType() && !buttons.hasRedpoint()) {
                container.getChildAt(0).findViewById(R.id.redpoint).setVisibility(View.INVISIBLE);
            }
        }
    }
}
