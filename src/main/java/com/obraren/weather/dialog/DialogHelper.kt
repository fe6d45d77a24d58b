/*
 * Groups the weather module's dialogs as nested classes on a BaseDialog. BaseDialog either
 * inflates layoutRes or lets subclasses build a vertical column in code, and closes on the
 * smart_notify_ok view. The city and notify-type pickers take their options from
 * SmartNotifyManager, hold the current choice, and hand it to selectionListener only when ok is
 * tapped with a choice made, then dismiss. RewardDialog shows the size and label of itemSpec and
 * calls finishCallback from its button, and its two subclasses add nothing. itemSpec must be set
 * before the view is created, while the listeners and the callback are read only at click time.
 */
package com.obraren.weather.dialog

import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obraren.tools.adapter.BaseRecycleViewAdapter
import com.obraren.weather.R
import com.obraren.weather.smartnotify.SmartNotifyManager
import unnamed.CityItem
import unnamed.ItemSpec
import unnamed.NotifyTypeItem
import unnamed.SelectCityClickListener
import unnamed.SmartNotifyObserver
import unnamed.StringDecoder

/**
 * 天气模块的对话框与通用 ViewHolder
 */
class DialogHelper {

    /**
     * 只持有 itemView 的通用 ViewHolder
     */
    open class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * 按 layoutRes 显示布局的对话框，布局中 id 为 smart_notify_ok 的控件点击后关闭
     */
    open class BaseDialog : DialogFragment() {

        /**
         * Zero means no layout, so onCreateView returns null and the dialog has no content view
         * unless a subclass overrides it.
         */
        var layoutRes: Int = 0

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
            return if (layoutRes != 0) inflater.inflate(layoutRes, container, false) else null
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            // The ?. skips layouts without this view. The pickers and RewardDialog override
            // onViewCreated without calling super, so only BaseDialog and SmartNotifyTipDialog get
            // this dismiss listener.
            view.findViewById<View>(R.id.smart_notify_ok)?.setOnClickListener { dismissAllowingStateLoss() }
        }

        /**
         * Truncates to whole pixels. For example, at density 2.75, 20f gives 55 and 16f gives 44.
         */
        protected fun dp(value: Float): Int =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics).toInt()

        /** 竖排的对话框内容 */
        protected fun column(): LinearLayout = LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(dp(20f), dp(20f), dp(20f), dp(16f))
        }

        /** 对话框底部的确定按钮 */
        protected fun okButton(): TextView = TextView(requireContext()).apply {
            // Taking this id lets onViewCreated in BaseDialog and in the pickers find the button
            // with findViewById.
            id = R.id.smart_notify_ok
            setText(android.R.string.ok)
            gravity = Gravity.CENTER
            setPadding(0, dp(12f), 0, dp(4f))
        }
    }

    /**
     * 提示“订阅城市已达上限”的对话框
     */
    class SmartNotifyTipDialog : BaseDialog() {

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            return column().apply {
                addView(TextView(requireContext()).apply { text = StringDecoder.decode("") })
                addView(okButton())
            }
        }
    }

    /**
     * 选择要订阅天气提醒的城市；点确定后通过 selectionListener 交出选中的城市
     */
    class SmartNotifySelectCityDialog : BaseDialog() {

        companion object {
            const val TYPE = 1
        }

        /**
         * Read only when ok is tapped. If it is null, the choice is dropped but the dialog still
         * closes.
         */
        var selectionListener: ((CityItem) -> Unit)? = null

        /** 可选的城市 */
        val cities: List<CityItem> = SmartNotifyManager.cities

        /** 当前选中的城市 */
        val selectedCity = MutableLiveData<Any?>()

        /**
         * Items are nullable, and onBindItem returns before binding a null entry.
         */
        val adapter: BaseRecycleViewAdapter<CityItem?> = object : BaseRecycleViewAdapter<CityItem?>() {
            override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val view = LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false)
                return ViewHolder(view)
            }

            override fun onBindItem(holder: RecyclerView.ViewHolder, position: Int) {
                val item = items[position] ?: return
                val textView = holder.itemView.findViewById<TextView>(android.R.id.text1)
                textView.text = item.name
                // Selected rows are drawn activated and fully opaque, and the others at 60% alpha.
                // The row click goes to SelectCityClickListener, which receives the adapter, the
                // item and this dialog.
                holder.itemView.isActivated = item.selected
                holder.itemView.alpha = if (item.selected) 1f else 0.6f
                holder.itemView.setOnClickListener(SelectCityClickListener(this, item, this@SmartNotifySelectCityDialog))
            }

            // Ids are the position, so they change whenever items move.
            override fun resolveItemId(position: Int): Long = position.toLong()
        }

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            val context = requireContext()
            return column().apply {
                addView(EditText(context).apply {
                    id = R.id.snsc_edtSearch
                    isFocusable = false
                })
                addView(RecyclerView(context).apply {
                    layoutManager = LinearLayoutManager(context)
                    adapter = this@SmartNotifySelectCityDialog.adapter
                }, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp(300f)))
                addView(okButton())
            }
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            // Resets every selected flag first, so the list opens with nothing chosen.
            for (city in cities) {
                city.selected = false
            }
            // The adapter gets its own ArrayList, so later changes to its items do not alter
            // cities.
            adapter.items = ArrayList<CityItem?>(cities)
            adapter.notifyDataSetChanged()
            // Starts with no choice. SmartNotifyObserver then receives each value set on
            // selectedCity while the view lifecycle is at least started.
            selectedCity.value = null
            selectedCity.observe(viewLifecycleOwner, SmartNotifyObserver(this))
            view.findViewById<View>(R.id.smart_notify_ok).setOnClickListener {
                // The stored value must be a CityItem that is still flagged selected; otherwise
                // the tap does nothing and the dialog stays open.
                val city = selectedCity.value as? CityItem
                if (city != null && city.selected) {
                    selectionListener?.invoke(city)
                    dismissAllowingStateLoss()
                }
            }
        }
    }

    /**
     * 选择天气提醒的类型；点确定后通过 selectionListener 交出选中的类型
     */
    class SmartNotifySelectWeatherDialog : BaseDialog() {

        var selectionListener: ((NotifyTypeItem) -> Unit)? = null

        /**
         * Cleared again in onViewCreated, so a recreated view starts with no choice.
         */
        private var selected: NotifyTypeItem? = null

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            val context = requireContext()
            return column().apply {
                for (item in SmartNotifyManager.notifyTypes) {
                    // Inflated with the column as parent only to get its layout params; the option
                    // is added explicitly below.
                    val option = inflater.inflate(android.R.layout.simple_list_item_single_choice, this, false)
                    option.findViewById<TextView>(android.R.id.text1).text = item.name
                    option.setOnClickListener { select(item, option) }
                    addView(option)
                }
                addView(okButton())
            }
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            selected = null
            // The ok button starts dimmed and unclickable until select enables it.
            setOkEnabled(view, false)
            view.findViewById<View>(R.id.smart_notify_ok).setOnClickListener {
                // With nothing chosen, the tap returns without calling the listener or closing.
                val item = selected ?: return@setOnClickListener
                selectionListener?.invoke(item)
                dismissAllowingStateLoss()
            }
        }

        private fun select(item: NotifyTypeItem, option: View) {
            // Works on the dialog's root view, so it does nothing once the view is gone or is not
            // a ViewGroup.
            val root = view as? ViewGroup ?: return
            // Unchecks every direct child that is Checkable, then checks the tapped option, which
            // gives a single choice across the column.
            for (i in 0 until root.childCount) {
                (root.getChildAt(i) as? android.widget.Checkable)?.isChecked = false
            }
            (option as? android.widget.Checkable)?.isChecked = true
            selected = item
            setOkEnabled(root, true)
        }

        /**
         * Disabled means half alpha and no clicks. The ?. leaves layouts without the button alone.
         */
        private fun setOkEnabled(root: View, enable: Boolean) {
            root.findViewById<TextView>(R.id.smart_notify_ok)?.run {
                alpha = if (enable) 1.0f else 0.5f
                isClickable = enable
            }
        }
    }

    /**
     * 领取奖励的对话框：显示奖励数量（itemSpec.size）与说明（itemSpec.label），点领取后回调 finishCallback
     */
    open class RewardDialog : BaseDialog() {

        /**
         * Read once in onCreateView. A null spec shows 0 and an empty label.
         */
        var itemSpec: ItemSpec? = null

        /** 弹窗来源（统计用） */
        var source: String? = null

        /**
         * Invoked just before dismissal and only from the button, so closing the dialog any other
         * way does not call it.
         */
        var finishCallback: (() -> Unit)? = null

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            val context = requireContext()
            val spec = itemSpec
            return column().apply {
                gravity = Gravity.CENTER_HORIZONTAL
                addView(TextView(context).apply {
                    text = (spec?.size ?: 0).toString()
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 32f)
                })
                addView(TextView(context).apply { text = spec?.label ?: "" })
                // The click listener is set on the button here because onViewCreated below
                // attaches none.
                addView(okButton().apply {
                    setOnClickListener {
                        finishCallback?.invoke()
                        dismissAllowingStateLoss()
                    }
                })
            }
        }

        /**
         * Overrides BaseDialog.onViewCreated without calling it, so the base dismiss listener is
         * never set and the button keeps the listener from onCreateView.
         */
        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        }
    }

    /** 流量红包 */
    class RedPacketFlowDialog : RewardDialog()

    /** 看视频领金币的红包 */
    class RedPacketVideoDialog : RewardDialog()
}
