/*
 * Service registered with ARouter at "/toolliteos/config"; its init does nothing.
 */
package unnamed;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obraren.tool.router.service.ILiteOSConfigService;

@Route(path = "/toolliteos/config")
public class LiteOSConfigServiceImpl implements ILiteOSConfigService {
    @Override
    public void init(Context context) {
    }
}
