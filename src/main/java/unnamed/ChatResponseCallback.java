/*
 * Adapts the chat request's IResponse to the activity. A successful list replaces the activity's
 * chat messages through setMChatMessages. A failure is only logged, so the current messages stay
 * as they were.
 */
package unnamed;

import com.obraren.littleweather.page.chatbot.ChatActivity;
import com.obraren.tool.network.response.IResponse;
import com.obraren.weather.model.bean.WeatherRobotContentBean;
import com.xm.ark.support.functions.widget.Logger;

import java.util.ArrayList;

/**
 * 城市天气问答的请求回调：记下问题和回答，发送按钮据此给出可选的问题
 */
public final class ChatResponseCallback implements IResponse<ArrayList<WeatherRobotContentBean>> {
    public final ChatActivity activity;

    public ChatResponseCallback(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ArrayList<WeatherRobotContentBean> data) {
        activity.setMChatMessages(data);
    }

    @Override
    public void onFailure(String code, String msg) {
        // The code and message are joined without a separator; for example "500" and "error" are
        // logged as "500error".
        Logger.log(StringDecoder.decode(""), code + msg);
    }
}
