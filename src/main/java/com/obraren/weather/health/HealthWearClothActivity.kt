/*
 * Hosts the clothing-guide screen. On creation it turns off the entry transition and sets a
 * container layout. From a lifecycle coroutine it then places a fresh HealthWearClothFragment in
 * that container and wires the fragment's finish callback to close this activity.
 */
package com.obraren.weather.health

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.obraren.tools.activity.BaseLoadingActivity
import com.obraren.weather.R
import kotlinx.coroutines.launch

/*
穿衣指南页面
 */
@Route(path = "/health/HealthWearClothActivity")
class HealthWearClothActivity : BaseLoadingActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(0, 0)
        setContentView(R.layout.activity_wear_cloth)
        lifecycleScope.launch {
            val fragment = HealthWearClothFragment()
            if (!fragment.isAdded) {
                supportFragmentManager.beginTransaction()
                        .replace(R.id.fragment_container, fragment, fragment.javaClass.name)
                        .commitAllowingStateLoss()
            }
            fragment.finishCallback = {
                finish()
            }
        }
    }

    companion object{
        const val INITIAL_INDEX = 0
    }
}
