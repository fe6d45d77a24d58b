/*
 * Runnable that reads a boolean flag from a JSON object and, depending on it, either shows a
 * window tip with two strings taken from the JSON or dismisses the current tip.
 */
package unnamed;

import com.quavafen.web.handle.CommonWebMethodHandle;

import java.util.Objects;

import org.json.JSONObject;

public final class WebJsonActionTask implements Runnable {
    public final CommonWebMethodHandle handle;
    public final JSONObject json;

    public WebJsonActionTask(CommonWebMethodHandle handle, JSONObject json) {
        this.handle = handle;
        this.json = json;
    }

    @Override
    public final void run() {
        CommonWebMethodHandle handle = this.handle;
        JSONObject json = this.json;
        Objects.requireNonNull(handle);
        // A missing or non-boolean flag counts as false, which leads to the dismiss branch.
        if (json.optBoolean(StringDecoder.decode(""), false)) {
            // optString gives an empty string for any absent key, so the tip is still shown, just
            // without that text.
            WindowTipManager.getInstance().showTip(true, json.optString(StringDecoder.decode("")), json.optString(StringDecoder.decode("")), -1);
        } else {
            WindowTipManager.getInstance().dismissTip();
        }
    }
}
