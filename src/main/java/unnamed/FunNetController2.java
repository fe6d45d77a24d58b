/*
 * Binds BaseNetController to a fixed function name: getFunName returns a decoded string, which it
 * computes on each call rather than reading FUN_NAME.
 */
package unnamed;

import android.content.Context;

import com.xm.ark.base.net.BaseNetController;

public class FunNetController2 extends BaseNetController {

    public FunNetController2(Context context) {
        super(context);
    }

    public static final String FUN_NAME = StringDecoder.decode("");

    @Override
    public String getFunName() {
        return StringDecoder.decode("");
    }

}
