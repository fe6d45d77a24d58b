/*
 * Placeholder tab fragment that inflates fragment_mine and wraps it in FragmentMineBinding for the
 * base class. onViewCreated, initView and initData add nothing beyond the base class.
 */
package com.quavafen.template.module.mine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.solnetor.server.ctsbroach.R
import com.quavafen.template.databinding.FragmentMineBinding
import com.obraren.tool.base.fragment.AbstractFragment

class MineFragment : AbstractFragment() {
    override fun createViewBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): ViewBinding {
        // The layout is inflated with a null parent, so its root layout params are not resolved
        // against the container passed in.
        val contentView = inflater.inflate(R.layout.fragment_mine, null, false)
        return FragmentMineBinding.bind(contentView)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun initView() {

    }

    override fun initData() {

    }
}
