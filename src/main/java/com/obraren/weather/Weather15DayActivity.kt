/*
 * Hosts a Weather15DayFragment for one city. ARouter fills the fields from the intent before
 * onCreate, and a missing city code or name falls back to stored settings. All values then go into
 * the fragment's arguments before it replaces the container.
 */
package com.obraren.weather

import android.os.Bundle
import android.text.TextUtils
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.obraren.tools.activity.BaseLoadingActivity
import com.obraren.weather.fragment.Weather15DayFragment
import unnamed.AdLogFormatter
import unnamed.FinishAction
import unnamed.SharedPrefsStore
import unnamed.StringDecoder

/**
 * @Description 未来15天
 * 天气-未来15天
 */
@Route(path = "/weather/Weather15DayActivity")
class Weather15DayActivity : BaseLoadingActivity() {

    /**
     * 当前城市
     */
    @Autowired
    @JvmField
    var cityName: String? = null

    /**
     * 天气活动id
     */
    @Autowired(name = "activityId")
    @JvmField
    var activityId: String? = null

    /**
     * Injected from the intent; read from a stored setting in onCreate when empty.
     */
    @Autowired
    @JvmField
    var cityCode: String? = null

    /**
     * 活动入口
     */
    @Autowired(name = "activityEntrance")
    @JvmField
    var activityEntrance: String? = null

    /**
     * Zero-based; the fragment receives position + 1.
     */
    @Autowired
    @JvmField
    var position: Int = 0

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.weather_15day_activity)

        if (TextUtils.isEmpty(cityCode)) {
            cityCode = SharedPrefsStore.getStringSetting(this)
        }

        if (TextUtils.isEmpty(cityName)) {
            cityName = SharedPrefsStore.getUserString(this)
        }

        // Entry trace text; built but not logged
        val builder = StringBuilder()
        builder.append(javaClass.simpleName)
        builder.append(StringDecoder.decode(""))
        AdLogFormatter.withSegment(builder, cityCode, "")
        AdLogFormatter.withSeparated(builder, cityName, BUILDER_SEPARATOR)


        // Both values must be non-null here; the stored-setting fallbacks above are the only
        // source when the intent lacks them.
        val name = cityName!!
        val code = cityCode!!
        // One-based day number: position 0 becomes day 1 and position 14 becomes day 15.
        val day = position + 1
        val fragment = Weather15DayFragment()
        val arguments = Bundle()
        arguments.putString(StringDecoder.decode(""), name)
        arguments.putString(StringDecoder.decode(""), code)
        arguments.putString(StringDecoder.decode(""), activityId)
        arguments.putString(StringDecoder.decode(""), activityEntrance)
        arguments.putBoolean(StringDecoder.decode(""), true)
        arguments.putInt(StringDecoder.decode(""), day)
        fragment.arguments = arguments
        // A newly built fragment is not added yet, so the replace always runs, and the class-name
        // tag lets it be found later.
        if (!fragment.isAdded) {
            val tag = fragment.javaClass.name
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, fragment, tag)
                .commitAllowingStateLoss()
        }
        // Set after the commit is scheduled but before the asynchronous transaction attaches the
        // fragment.
        fragment.loadingTask = FinishAction(this)
    }

    companion object {
        @JvmField
        val BUILDER_SEPARATOR: String = StringDecoder.decode("")
    }
}
