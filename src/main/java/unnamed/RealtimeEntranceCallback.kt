/*
 * Applies the fetched entrance text to the real-time holder: non-empty text goes into the entrance
 * label and the container is shown, and otherwise the container is hidden.
 */
package unnamed

import android.content.Context
import android.text.TextUtils
import android.view.View
import com.obraren.littleweather.page.holder.GreatRealtimeWeatherHolder
import com.obraren.tool.network.response.IResponse

/**
 * 实况天气页活动入口的配置：有文案时显示入口，请求失败或没有文案时隐藏
 */
class RealtimeEntranceCallback(
    @JvmField val context: Context,
    @JvmField val holder: GreatRealtimeWeatherHolder
) : IResponse<String?> {

    override fun onSuccess(data: String?) {
        // TextUtils.isEmpty treats null and zero-length text the same, and both hide the entrance.
        if (TextUtils.isEmpty(data)) {
            holder.binding.clEpidemicEntrance.visibility = View.GONE
        } else {
            // The text is set before the container is made visible.
            holder.binding.tvEpidemicEntrance.text = data
            holder.binding.clEpidemicEntrance.visibility = View.VISIBLE
        }
    }

    override fun onFailure(code: String?, msg: String?) {
        holder.binding.clEpidemicEntrance.visibility = View.GONE
    }
}
