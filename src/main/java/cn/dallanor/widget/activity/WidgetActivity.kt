/*
 * Container screen that puts one WidgetFragment into the shared fragment_container layout and
 * finishes itself when the fragment invokes its callback.
 */
package cn.dallanor.widget.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.obraren.tools.activity.BaseLoadingActivity
import com.obraren.weather.R
import kotlinx.coroutines.launch
import cn.dallanor.widget.fragment.WidgetFragment

/**
 * 组件化
 */
@Route(path = "/widget/activity/WidgetActivity")
class WidgetActivity : BaseLoadingActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_common_container)
        ARouter.getInstance().inject(this)

        // The launch is tied to lifecycleScope, so it is cancelled if the activity is destroyed
        // first.
        lifecycleScope.launch {

            add(
                WidgetFragment().also {
                    // Setting callback to finish lets the fragment close this host activity
                    // whenever it calls it.
                    it.callback = {
                        finish()
                    }
                }
             )
        }

    }

    /**
     * 将 Fragment 放入容器，换下容器里已有的（如重建时恢复的），已添加则跳过
     * */
    private fun add(fragment: Fragment) {
        // A freshly built WidgetFragment is not yet added, so this guard only matters if the same
        // instance is passed again.
        if (!fragment.isAdded) {
            // The class name doubles as the tag, so a lookup by WidgetFragment's class name finds
            // this fragment.
            val fragmentClassName = fragment::class.java.name
            // commitAllowingStateLoss avoids the exception a plain commit throws after state is
            // saved, but the change can then be lost on recreation.
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, fragment, fragmentClassName)
                .commitAllowingStateLoss()

        }
    }
}
