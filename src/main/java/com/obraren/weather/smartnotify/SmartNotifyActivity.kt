/*
 * Hosts SmartNotifyFragment in a generic container layout and registers the screen with ARouter
 * under its route path so it can be opened by that path. The view binding comes from
 * getViewBinding, and initView then places a new fragment, with an empty argument bundle, into
 * R.id.fragment_container.
 */
package com.obraren.weather.smartnotify

import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.obraren.tool.base.activity.AbstractActivity
import com.obraren.weather.R
import com.obraren.weather.databinding.ActivityCommonContainerBinding
import kotlinx.coroutines.launch

@Route(path = "/smartnotify/SmartNotifyActivity")
class SmartNotifyActivity : AbstractActivity<ActivityCommonContainerBinding>() {


    override fun initView() {
        // The block runs in lifecycleScope, so it is tied to this activity and cancelled when the
        // activity is destroyed.
        lifecycleScope.launch {
            val args = Bundle()
            val fragment: Fragment = SmartNotifyFragment()
            fragment.arguments = args
            val activity: FragmentActivity = this@SmartNotifyActivity
            // Replaces a fragment restored after a rotation, so only one stays
            if (!fragment.isAdded) {
                // Tagging with the fully qualified class name lets the fragment be looked up later
                // with findFragmentByTag.
                val fragmentTag = fragment.javaClass.name
                // The replace call removes any fragment already in the container. Because of
                // commitAllowingStateLoss, the commit does not throw after the state is saved, but
                // the change can be lost on restore.
                activity.supportFragmentManager.beginTransaction()
                    .replace(R.id.fragment_container, fragment, fragmentTag)
                    .commitAllowingStateLoss()
            }
        }
    }

    override fun getViewBinding(inflater: LayoutInflater): ActivityCommonContainerBinding {
        return ActivityCommonContainerBinding.inflate(inflater)
    }

    override fun initListener() {

    }

    companion object {
        @JvmField
        val DEFAULT_INDEX = 0
    }
}
