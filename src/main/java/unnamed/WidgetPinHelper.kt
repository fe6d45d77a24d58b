/*
 * Adds home-screen widgets. On Android 8.0 (API 26) and later, requestPinWidget maps a numeric
 * type to a provider class and asks AppWidgetManager to pin it, with a broadcast callback to that
 * provider. It falls back to the widgets course page on the two ROM families checked through
 * RomUtils, when the launcher lacks pin support and for unknown types. Below API 26 it does
 * nothing.
 */
package unnamed

import com.xm.ark.support.functions.widget.Logger as Logger3

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import cn.dallanor.widget.activity.WidgetsCourseActivity
import cn.dallanor.widget.widgetprovider.Clock2x2
import cn.dallanor.widget.widgetprovider.Clock4x2
import cn.dallanor.widget.widgetprovider.CountDown2x2
import cn.dallanor.widget.widgetprovider.HealthyCode2x2
import cn.dallanor.widget.widgetprovider.Lunar2x2
import cn.dallanor.widget.widgetprovider.Weather2x2
import cn.dallanor.widget.widgetprovider.Weather4x2
import com.blankj.utilcode.util.RomUtils
import com.blankj.utilcode.util.ToastUtils
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import kotlin.jvm.JvmStatic

object WidgetPinHelper {

    /**
     * Used here as the log tag when a pin request throws.
     */
    val TAG = StringDecoder.decode("")

    /**
     * 打开小组件教程页面
     */
    @JvmStatic
    fun openWidgetsCourse(context: Context) {
        WidgetsCourseActivity.start(context)
    }

    /**
     * 添加小组件
     * @param context
     */
    @JvmStatic
    fun requestPinWidget(context: Context?, widgetType: Int) {
        // A null context makes the call a silent no-op.
        if (context == null) {
            return
        }

        // 小米、vivo 机型直接打开教程页
        if (RomUtils.isXiaomi() || RomUtils.isVivo()) {
            openWidgetsCourse(context)
            return
        }

        // Pin requests exist from API 26. On older versions none of the code below runs, so the
        // user sees nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = AppWidgetManager.getInstance(context)
            // getInstance can return null, and a launcher may report no pin support. In both cases
            // the course page opens instead.
            if (manager == null || !manager.isRequestPinAppWidgetSupported) {
                //不支持主动添加
                openWidgetsCourse(context)
                return
            }

            // An empty Bundle is passed as the pin request's extras.
            val extras = Bundle()
            var receiver: ComponentName? = null

            var intent: Intent? = null
            // The known types are 1, 4, 5, 6, 7, 8 and 9. Each names one provider class that
            // serves both as the pin target and as the target of the success broadcast. Any other
            // value, such as 2 or 3, leaves receiver null.
            when (widgetType) {
                1 -> {
                    receiver = ComponentName(context, Weather2x2::class.java)
                    intent = Intent(context, Weather2x2::class.java)
                }
                4 ->// 4*2 天气
                {
                    receiver = ComponentName(context, Weather4x2::class.java)
                    intent = Intent(context, Weather4x2::class.java)
                }
                5 ->// 4*2 时钟
                {
                    receiver = ComponentName(context, Clock4x2::class.java)
                    intent = Intent(context, Clock4x2::class.java)
                }
                7 ->// 时钟 2*2
                {
                    receiver = ComponentName(context, Clock2x2::class.java)
                    intent = Intent(context, Clock2x2::class.java)
                }
                8 ->// 健康码
                {
                    receiver = ComponentName(context, HealthyCode2x2::class.java)
                    intent = Intent(context, HealthyCode2x2::class.java)
                }
                6 ->// 农历
                {
                    receiver = ComponentName(context, Lunar2x2::class.java)
                    intent = Intent(context, Lunar2x2::class.java)
                }
                9 ->// 倒数日

                {
                    receiver = ComponentName(context, CountDown2x2::class.java)
                    intent = Intent(context, CountDown2x2::class.java)
                }
            }

            // receiver and intent are always assigned together, so intent!! below cannot fail
            // inside this branch.
            if (receiver != null) {
                // The analytics hooks are called before and after the PendingIntent is created,
                // with the same arguments.
                PushAutoTrackHelper.hookIntentGetBroadcast(
                        context,
                        0,
                        intent,
                        PendingIntent.FLAG_UPDATE_CURRENT
                )
                // Uses request code 0 with FLAG_UPDATE_CURRENT. Each type's intent names a
                // different provider component, so each type gets its own PendingIntent, and
                // repeating a type reuses and updates the existing one.
                val pendingIntent = PendingIntent.getBroadcast(
                        context,
                        0,
                        intent!!,
                        PendingIntent.FLAG_UPDATE_CURRENT
                )
                PushAutoTrackHelper.hookPendingIntentGetBroadcast(
                        pendingIntent,
                        context,
                        0,
                        intent,
                        PendingIntent.FLAG_UPDATE_CURRENT
                )
                try {
                    // When pinning succeeds, the system sends this broadcast to the chosen
                    // provider.
                    manager.requestPinAppWidget(receiver, extras, pendingIntent)
                } catch (e: Exception) {
                    // A thrown exception becomes a short toast and an error log and is not
                    // rethrown.
                    ToastUtils.showShort(StringDecoder.decode(""), *emptyArray<Any>())
                    Logger3.logError(TAG, StringDecoder.decode(""))
                }

            } else {
                // Example: widgetType 2 on API 26+ with a supporting launcher reaches this line
                // and opens the course page.
                WidgetPinHelper.openWidgetsCourse(context)
            }
        }
    }
}
