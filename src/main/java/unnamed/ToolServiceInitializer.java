/*
 * Finds the tool web-function service in ServiceRouter by key and initializes it with the
 * application. If no provider is registered, a new WebFunctionService is built on the router and
 * used instead.
 */
package unnamed;

import android.app.Application;

import com.obraren.tool.router.service.IToolWebFunctionService;

import java.util.Objects;

public final class ToolServiceInitializer implements Runnable {
    public final Application application;

    public ToolServiceInitializer(Application application) {
        this.application = application;
    }

    @Override
    public final void run() {
        Application application = this.application;
        ServiceRouter instance = ServiceRouter.getInstance();
        // A null router instance fails here, before the lookup.
        Objects.requireNonNull(instance);
        IToolWebFunctionService service = (IToolWebFunctionService) instance.findProvider(StringDecoder.decode(""));
        (service == null ? new WebFunctionService(instance) : service).init(application);
    }
}
