/*
 * Network response callback whose failure path logs the error message through Logger. The
 * constructor keeps nothing from its SingletonHelper argument.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;
import com.obraren.tool.network.response.IResponse;
import com.xm.ark.support.functions.widget.Logger;

public class JsonResponseHandler implements IResponse {

    public JsonResponseHandler(SingletonHelper sender) {
    }

    @Override
    public void onSuccess(Object result) {
        JSONObject responseJson = (JSONObject) result;
    }

    @Override
    public void onFailure(String code, String message) {
        Logger.error(StringDecoder.decode(""), message);
    }
}
