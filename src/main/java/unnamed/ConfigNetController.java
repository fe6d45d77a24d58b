/*
 * Network controller that adds nothing to BaseNetController except the function name returned by
 * getFunName.
 */
package unnamed;

import android.content.Context;

import com.xm.ark.base.net.BaseNetController;

public class ConfigNetController extends BaseNetController {

    public ConfigNetController(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        return StringDecoder.decode("");
    }
}
