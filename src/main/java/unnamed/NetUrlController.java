/*
 * Network controller whose request URLs are built from NetSeverUtils' third host, this
 * controller's function name and the API path passed in.
 */
package unnamed;

import android.content.Context;

import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.net.NetSeverUtils;

public class NetUrlController extends BaseNetController {

    static {
        StringDecoder.decode("");
    }

    public NetUrlController(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        return StringDecoder.decode("");
    }

    @Override
    public String getNewUrl(String api) {
        return NetSeverUtils.getUrl(NetSeverUtils.getHost3(), getFunName(), api);
    }
}
