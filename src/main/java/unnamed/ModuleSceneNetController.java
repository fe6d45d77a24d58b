/*
 * Builds request URLs for this module's network calls. The URL part is chosen from the scene-ad
 * service's net mode before the module and service names are appended.
 */
package unnamed;

import android.content.Context;

import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.ModuleService;

public final class ModuleSceneNetController extends BaseNetController {
    public ModuleSceneNetController(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        return StringDecoder.decode("");
    }

    @Override
    public String getUrl(String module, String serviceName) {
        IModuleSceneAdService moduleSceneAdService = ModuleService.getService
                (IModuleSceneAdService.class);
        String urlPart;
        // Net mode 0 and 2 each select their own part, and any other mode falls through to the
        // last one.
        if (moduleSceneAdService.getNetMode() == 0) {
            urlPart = StringDecoder.decode("");
        } else {
            if (moduleSceneAdService.getNetMode() == 2) {
                urlPart = StringDecoder.decode("");
            } else {
                urlPart = StringDecoder.decode("");
            }
        }
        return NetSeverUtils.getUrl(urlPart, module, serviceName);
    }
}
