/*
 * Builds a fixed, ordered list of six ad dispatchers and exposes one shared chain through nested
 * holder classes.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class InterceptorChain {
    public final List<AdDispatcher> interceptors = new ArrayList<>();
    public static class SingletonHolder {
        public static final InterceptorChain INSTANCE = new InterceptorChain(null);
    }
    /**
     * Holder aliases SingletonHolder's instance, so both give the same object. It is created when
     * either holder class is first initialized.
     */
    public static class Holder {
        public static final InterceptorChain INSTANCE = SingletonHolder.INSTANCE;
    }

    public InterceptorChain(WrappedResultListener listener) {
        String tag = AdEcpmCache.DEFAULT_TAG;
        // The ECPM cache is a shared singleton, while the other five dispatchers are created fresh
        // for each chain. The list keeps this insertion order.
        interceptors.add(AdEcpmCache.Holder.INSTANCE);
        interceptors.add(new AdShowLimitController());
        interceptors.add(new LogTags());
        interceptors.add(new AdRequestInterceptor());
        interceptors.add(new AdShowCounter());
        interceptors.add(new AttributionRewardCounter());
    }


}
