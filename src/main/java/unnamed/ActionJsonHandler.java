/*
 * Parses a message string as JSON and checks whether its routing field names this handler. If it
 * does, it passes the nested message's action name and body, with the Activity, to a static method
 * looked up by reflection. When the context is not an Activity, it logs the problem and dispatches
 * an error event instead. canHandle returns true whenever the message was routed here, and false
 * when it belongs to another handler or any step throws.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.xm.ark.base.utils.log.LogUtils;

import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

public class ActionJsonHandler extends ChainHandler {
    @Override
    public boolean canHandle(Context context, String msg) {
        try {
            JSONObject jsonMessage = new JSONObject(msg);
            // optString returns an empty string for a missing key, so the isEmpty check also
            // filters out messages without a routing field.
            String to = jsonMessage.optString(StringDecoder.decode(""));
            // This is null when the nested object is absent; the optString calls below would then
            // throw NullPointerException, which the outer catch turns into false.
            JSONObject message = jsonMessage.optJSONObject(StringDecoder.decode(""));
            if (!TextUtils.isEmpty(to) && to.equals(StringDecoder.decode(""))) {

                // The reflective target needs an Activity; report an error event otherwise
                if (!(context instanceof Activity)) {
                    String information = StringDecoder.decode("");
                    LogUtils.loge(null, information);
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put(StringDecoder.decode(""), StringDecoder.decode(""));
                        jsonObject.put(StringDecoder.decode(""), information);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    EventReporter.getInstance(context).dispatch(StringDecoder.decode(""), jsonObject);
                    // The message still counts as handled and stops the chain, even though nothing
                    // was invoked.
                    return true;
                }
                String actionName = message.optString(StringDecoder.decode(""));
                String messageBody = message.optString(StringDecoder.decode(""));
                Class clazz = Class.forName(StringDecoder.decode(""));
                Method invoke = clazz.getDeclaredMethod(StringDecoder.decode(""),
                        Activity.class,
                        String.class
                        ,String.class
                );
                // setAccessible allows a non-public method to be called; the null receiver works
                // because the target is a static method.
                invoke.setAccessible(true);
                invoke.invoke(null, (Activity) context, actionName, messageBody);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Only a missing target class gets an extra log line; bad JSON, a missing method or an
            // exception thrown inside the invoked method just print a stack trace.
            if (e instanceof ClassNotFoundException) {
                LogUtils.loge(null, StringDecoder.decode(""));
            }
            return false;
        }
        return false;
    }
}
