/*
 * Singleton RxJava Consumer that opens CitySearchActivity through ActivityUtils and ignores the
 * emitted value. It holds no activity of its own.
 */
package unnamed

import com.blankj.utilcode.util.ActivityUtils
import com.obraren.weather.citymanager.CitySearchActivity
import io.reactivex.functions.Consumer

/**
 * 城市管理"添加城市"点击：打开搜索城市页
 */
object AddCityClickHandler : Consumer<Any> {
    override fun accept(t: Any) {
        ActivityUtils.startActivity(CitySearchActivity::class.java)
    }
}
