package unnamed;

import android.content.Context;

import com.xm.ark.base.net.BaseNetController;

public class FunNetController extends BaseNetController {
    public FunNetController(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        return StringDecoder.decode("");
    }
}
