/*
 * Network callback for a start activity where both outcomes call fetchRemoteConfig. On failure it
 * also enqueues a record request, handled by JsonResponseHandler, but only when a stored long
 * value is still 0.
 */
package unnamed;

import com.obraren.tool.launch.AbstractStartActivity;
import com.obraren.tool.network.response.IResponse;

import java.util.Objects;

public class StartActivityResponseCallback implements IResponse<Object> {

    public final AbstractStartActivity activity;

    public StartActivityResponseCallback(AbstractStartActivity abstractStartActivity) {
        this.activity = abstractStartActivity;
    }

    @Override
    public void onFailure(String errorMessage, String errorCode) {
        this.activity.fetchRemoteConfig();

        SingletonHelper helper = SingletonHelper.getInstance();
        // Fails fast with a NullPointerException if the singleton is missing, before any request
        // is built.
        Objects.requireNonNull(helper);

        // A stored value of 0 gates the request, so it is sent only while that value stays 0.
        if (KeyValueStore.getLong(StringDecoder.decode("")) == 0) {
            AppHelper.createRecord(
                RequestBuilderFactory.buildKey(StringDecoder.decode(""))
            ).enqueue(new JsonResponseHandler(helper));
        }
    }

    @Override
    public void onSuccess(Object responseObject) {
        this.activity.fetchRemoteConfig();
    }

}
