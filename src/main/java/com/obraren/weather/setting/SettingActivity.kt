/*
 * Opens a settings screen by adding the settings fragment into a container layout after setting
 * its static display flags.
 */
package com.obraren.weather.setting

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.obraren.tools.activity.BaseLoadingActivity
import com.obraren.weather.R

/**
 * 设置页面容器
 */
@Route(path = "/setting/SettingActivity")
class SettingActivity : BaseLoadingActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment)

        // Static companion flags, read later when the fragment binds its views, so they must be
        // set before the fragment is added.
        SettingFragment.isAccountSecurityHidden = false
        SettingFragment.showBackButton = true
        val accountSecurityHidden = SettingFragment.isAccountSecurityHidden

        val fragment = SettingFragment()

        supportFragmentManager.beginTransaction().add(R.id.fragment_container, fragment, "").commitAllowingStateLoss()
    }

}
