/*
 * BaseNetController subclass whose only addition is the function name that getFunName supplies to
 * the base controller.
 */
package unnamed;

import android.content.Context;

import com.xm.ark.base.net.BaseNetController;

/**
 * 归因相关接口的地址
 */
public class ApiUrlBuilder extends BaseNetController {

    public ApiUrlBuilder(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        return StringDecoder.decode("");
    }
}
