/*
 * Handles a Boolean start result. True binds the start activity to the tool service when one is
 * registered, and false reports an analytics event. In both cases the activity is then told to
 * finish starting with ConfigCache.flagValid.
 */
package unnamed;

import com.obraren.tool.launch.AbstractStartActivity;
import com.obraren.tool.router.service.IToolHiService;

public final class ServiceStartCallback implements AdCallbackHolder {
    public final AbstractStartActivity activity;

    public ServiceStartCallback(AbstractStartActivity startActivity) {
        this.activity = startActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        AbstractStartActivity activity2 = this.activity;
        // A null or non-Boolean argument throws here, and onStartComplete is then never called.
        if (((Boolean) obj).booleanValue()) {
            IToolHiService toolHiService = ServiceRouter.getInstance().getToolHiService();
            if (toolHiService != null) {
                toolHiService.bindActivity(activity2);
            }
        } else {
            AnalyticsHelper.report(StringDecoder.decode(""), StringDecoder.decode(""));
        }
        activity2.onStartComplete(ConfigCache.flagValid);
        return null;
    }
}
