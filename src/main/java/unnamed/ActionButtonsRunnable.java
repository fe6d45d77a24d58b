/*
 * When run, serialises a JSON description of action buttons to a string and passes it to the web
 * interface's container, doing nothing if the interface has no container at that moment.
 */
package unnamed;

import com.xm.ark.adcore.web.SceneSdkBaseWebInterface;
import com.xm.ark.base.common.IBaseWebViewContainer;

import org.json.JSONObject;

public final class ActionButtonsRunnable implements Runnable {
    public final SceneSdkBaseWebInterface webInterface;
    public final JSONObject buttonsJson;

    public ActionButtonsRunnable(SceneSdkBaseWebInterface webInterface, JSONObject buttonsJson) {
        this.webInterface = webInterface;
        this.buttonsJson = buttonsJson;
    }

    @Override
    public final void run() {
        IBaseWebViewContainer container = this.webInterface.getContainer();
        // The container can be absent, so the update is skipped instead of failing.
        if (container != null) {

            container.setActionButtons(this.buttonsJson.toString());
        }
    }
}
