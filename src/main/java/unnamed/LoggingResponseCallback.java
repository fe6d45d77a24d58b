package unnamed;

import com.obraren.tool.network.response.IResponse;

public class LoggingResponseCallback implements IResponse<Object> {
    public LoggingResponseCallback(ContextSingleton combinedAdFragment) {
    }

    @Override
    public void onFailure(String str, String str2) {
        Logger3.log(StringDecoder.decode("") + str + StringDecoder.decode("") + str2);
    }

    @Override
    public void onSuccess(Object obj) {
        Logger3.log(StringDecoder.decode(""));
    }
}
