/*
 * Network controller subclass that only supplies its function name, a decoded constant returned
 * from getFunName, on top of a base controller built from a Context.
 */
package unnamed;

import android.content.Context;

import com.xm.ark.base.net.BaseNetController;

public class FunNetController3 extends BaseNetController {
    public FunNetController3(Context context) {
        super(context);
        StringDecoder.decode("");
    }

    @Override
    public String getFunName() {
        return StringDecoder.decode("");
    }
}
