/*
 * After a reward-video coin claim succeeds, posts 1 to coinCount as a change signal; a failure
 * only logs the code and message.
 */
package unnamed

import com.obraren.tool.network.response.IResponse
import com.obraren.weather.viewmodel.MineViewModel
import com.xm.ark.support.functions.widget.Logger

/**
 * 看视频领金币的结果：领到后通知金币数变化
 */
class RedPacketCallback(@JvmField val model: MineViewModel) : IResponse<Any?> {
    override fun onSuccess(data: Any?) {
        // The ?. skips posting when coinCount is null.
        model.coinCount?.postValue(1)
    }

    override fun onFailure(code: String?, msg: String?) {
        Logger.log(StringDecoder.decode(""), code + msg)
    }
}
