/*
 * Network controller for AdSdkCore's application context that supplies its base class with a
 * decoded function name and the third host from NetSeverUtils.
 */
package unnamed;

import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.net.NetSeverUtils;

public class ApiNetController extends BaseNetController {
    public ApiNetController() {
        super(AdSdkCore.getAppContext());
    }

    @Override // com.xm.ark.base.net.BaseNetController
    public String getFunName() {
        return StringDecoder.decode("");
    }

    @Override // com.xm.ark.base.net.BaseNetController
    public String getHost() {
        return NetSeverUtils.getHost3();
    }

    /**
     * The shared instance is created only when Holder is first touched.
     */
    public static class Holder {
        public static final ApiNetController instance = new ApiNetController();
    }
}
