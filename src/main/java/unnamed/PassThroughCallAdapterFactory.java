/*
 * Call adapter factory that handles only ServiceCall return types and adapts each call by
 * returning it unchanged.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Utils;

public final class PassThroughCallAdapterFactory extends ResponseAdapter.Factory {
    public static final ResponseAdapter.Factory INSTANCE = new PassThroughCallAdapterFactory();

    @Override
    public ResponseAdapter<?, ?> create(Type type, Annotation[] annotations, ApiClient client) {
        // Declines any type whose Utils.O00O000O result is not ServiceCall.class by returning
        // null.
        if (Utils.O00O000O(type) != ServiceCall.class) {
            return null;
        }
        // The response type reported by the adapter comes from Utils.oOO000OO applied to the
        // declared type.
        Type responseType = Utils.oOO000OO(type);
        // Hands the call back unchanged
        return new ResponseAdapter() {

            @Override
            public Type responseType() {
                return responseType;
            }

            @Override
            public Object adapt(ServiceCall call) {
                return call;
            }
        };
    }

}
