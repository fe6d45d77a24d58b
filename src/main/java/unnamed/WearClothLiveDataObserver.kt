/*
 * Handles a loaded result. A null bean leaves the fragment untouched; otherwise the fragment
 * stores the bean and its adapter is reset to the bean's info-flow list.
 */
package unnamed

import androidx.lifecycle.Observer
import com.obraren.weather.health.HealthWearClothFragment
import com.obraren.weather.health.bean.WearClothBean

/**
 * 穿衣资讯读取完成：保存并显示资讯列表
 */
class WearClothLiveDataObserver(val fragment: HealthWearClothFragment) : Observer<Pair<String?, WearClothBean?>> {

    override fun onChanged(result: Pair<String?, WearClothBean?>) {
        val bean = result.second ?: return
        fragment.wearClothBean = bean
        fragment.wearClothAdapter.setNewData(bean.infoFlowList)
    }
}
