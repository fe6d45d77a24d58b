/*
 * Implements the tool web function service with empty init and launch handling; the constructor
 * ignores its router.
 */
package unnamed;

import android.content.Context;

import com.obraren.tool.router.service.IToolWebFunctionService;

public class WebFunctionService implements IToolWebFunctionService {
    @Override
    public void init(Context applicationContext) {

    }

    @Override
    public void loadLaunchHandles(Context context) {
    }

    public WebFunctionService(ServiceRouter serviceRouter) {
    }
}
