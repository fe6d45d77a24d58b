/*
 * Shows CityManagerFragment inside a shared single-container layout, and closes the activity once
 * the fragment reports completion.
 */
package com.obraren.weather.citymanager

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.obraren.tools.activity.BaseLoadingActivity
import com.obraren.weather.R
import com.obraren.weather.citymanager.fragment.CityManagerFragment
import kotlinx.coroutines.launch

@Route(path = "/weather/CityManagerActivity")
class CityManagerActivity2 :BaseLoadingActivity() {
    companion object {
        const val DEFAULT_POSITION = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_common_container)
        // lifecycleScope runs on the main dispatcher in immediate mode, so this block starts at
        // once inside onCreate and is cancelled when the activity is destroyed.
        lifecycleScope.launch {
            val fragment = CityManagerFragment()
            // Finishing the activity is how the fragment's completion returns the user to the
            // previous screen.
            fragment.completionCallback = {
                finish()
            }
            // Add the fragment once, tagged with its class name
            if (!fragment.isAdded) {
                val name = CityManagerFragment::class.java.name
                // Committing with state loss allowed keeps the add from throwing if state has
                // already been saved.
                supportFragmentManager.beginTransaction()
                    .add(R.id.fragment_container, fragment, name)
                    .commitAllowingStateLoss()
            }
        }
    }
}
