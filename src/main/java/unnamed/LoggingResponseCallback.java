/*
 * Response callback that only logs. A failure logs its two strings between decoded text, while a
 * success logs a fixed decoded message and ignores the result object. The constructor argument is
 * not stored.
 */
package unnamed;

import com.obraren.tool.network.response.IResponse;
import com.xm.ark.support.functions.widget.Logger;

public class LoggingResponseCallback implements IResponse<Object> {
    public LoggingResponseCallback(ContextSingleton combinedAdFragment) {
    }

    @Override
    public void onFailure(String str, String str2) {
        Logger.log(StringDecoder.decode("") + str + StringDecoder.decode("") + str2);
    }

    @Override
    public void onSuccess(Object obj) {
        Logger.log(StringDecoder.decode(""));
    }
}
