/*
 * Runs the startup request once per initializer. It sets the owner's enabled flag, sends two
 * analytics events carrying the current config flag, and then builds a request to a derived URL
 * whose response is handled by ProductInitResponse.
 */
package unnamed;

import android.app.Application;

public final class StartupRunnable implements Runnable {
    public final BaseAppInitializer owner;
    public final Application application;
    public final String channel;
    public StartupRunnable(BaseAppInitializer a, Application application, String channel) {
        this.application = application;
        this.channel = channel;
        this.owner = a;
    }

    public final void run() {
        //已经启动过，直接返回
        if(owner.enabled){
            return;
        }else {
            owner.enabled = true;
        }
        AnalyticsTracker.trackAdEvent(StringDecoder.decode(""), StringDecoder.decode("") + ConfigCache.isFlagEnabled());
        AnalyticsTracker.trackAdEvent(StringDecoder.decode(""), StringDecoder.decode("") + ConfigCache.isFlagEnabled());
        String domainUrl = RequestBuilderFactory.buildUrl(StringDecoder.decode(""));
        RequestBuilder builder = AppHelper.createRecord(domainUrl);
        builder.execute(new ProductInitResponse(owner, application, channel));

    }
}
