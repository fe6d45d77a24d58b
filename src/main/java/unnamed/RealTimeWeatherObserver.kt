/*
 * Observer that copies the forecast keypoint of each real-time weather update into the title
 * TextView.
 */
package unnamed

import android.widget.TextView
import androidx.lifecycle.Observer
import com.obraren.weather.CityLocationActivity
import com.obraren.weather.R
import com.obraren.weather.model.bean.RealTimeBean

/**
 * 城市实时天气到达：标题显示近期降水提示
 */
class RealTimeWeatherObserver(val activity: CityLocationActivity) : Observer<RealTimeBean?> {

    override fun onChanged(bean: RealTimeBean?) {
        // A null bean or a null keypoint returns early, so the title keeps its earlier text.
        val keypoint = bean?.forecastKeypoint ?: return
        activity.findViewById<TextView>(R.id.text_title)?.text = keypoint
    }
}
