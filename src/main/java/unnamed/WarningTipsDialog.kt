/*
 * A full-screen tip dialog that shows a weather change. The title shows weatherText and the
 * description shows text. The type and status numbers pick the analytics description, the title
 * colour and the icon through three when blocks, and the event is tracked once the views are
 * filled. The dialog cannot be cancelled by the user, so only the button's listener can close it.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.obraren.weather.R

public class WarningTipsDialog
/**
 * 图标样式：1.温度  2.风力  3.生活指数  4.降雨
 */
(
    context: Context,
    var text: String,
    /**
     * 状态：1.下降  2.上升  3.适宜
     */
    var status: Int,
    /**
     * 文案变化
     */
    var weatherText: String,
    /**
     * 1.温度  2.风力  3.生活指数  4.降雨
     */
    var type: Int
) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and touches outside the dialog do not dismiss it.
        setCancelable(false)
        setContentView(R.layout.dialog_warning_tips)
        // The transparent window background leaves only the layout's own drawing visible.
        window?.setBackgroundDrawableResource(R.color.transparent)

        // The attributes are changed on a local reference and written back below; the window
        // applies them only when they are assigned again.
        var lp: WindowManager.LayoutParams? = window?.attributes
        lp?.flags = WindowManager.LayoutParams.FLAG_FULLSCREEN
        lp?.width = WindowManager.LayoutParams.MATCH_PARENT
        lp?.height = WindowManager.LayoutParams.MATCH_PARENT
        lp?.gravity = Gravity.CENTER
        window?.attributes = lp

        // Sets the minimum width to the screen width and clears the decor view's padding, so the
        // content reaches the screen edges.
        window?.decorView?.minimumWidth = context.resources.displayMetrics.widthPixels
        window?.decorView?.setPadding(0, 0, 0, 0)
        findViewById<TextView>(R.id.tv_tips_title).text = weatherText
        findViewById<TextView>(R.id.tv_tips_describe).text = text
        findViewById<TextView>(R.id.tv_tips_btn).setOnClickListener(WarningTipsClickListener(this))
        var eventDesc = ""

        // Temperature statuses 4 and 5 and wind status 6 pick a second description in place of the
        // type's usual one. A type outside 1–4 keeps the initial value.
        when (type) {
            1 -> {
                eventDesc = StringDecoder.decode("")
                if (status == 4 || status == 5) {
                    eventDesc = StringDecoder.decode("")
                }
            }
            2 -> {
                eventDesc = StringDecoder.decode("")
                if (status == 6) {
                    eventDesc = StringDecoder.decode("")
                }
            }
            3 -> {
                eventDesc = StringDecoder.decode("")
            }
            4 -> {
                eventDesc = StringDecoder.decode("")
            }
        }

        // Statuses 1–6 each replace this default colour; any other status keeps it.
        var colorId: String = StringDecoder.decode("")
        when (status) {
            1 -> colorId = StringDecoder.decode("")
            2 -> colorId = StringDecoder.decode("")
            3 -> colorId = StringDecoder.decode("")
            4 -> colorId = StringDecoder.decode("")
            5 -> colorId = StringDecoder.decode("")
            6 -> colorId = StringDecoder.decode("")
        }

        // Stays 0 when the type is outside 1–4, and 0 is then passed to setImageResource.
        var image: Int = 0
        when (type) {
            1 -> {
                // Statuses 4 and 5 use the warning icons. Any status not listed falls back to the
                // suitable-temperature icon.
                when (status) {
                    1 -> image = R.mipmap.icon_tips_temperature_down
                    2 -> image = R.mipmap.icon_tips_temperature_up
                    3 -> image = R.mipmap.icon_tips_temperature_fit
                    4 -> image = R.mipmap.icon_warning_tips_temperature_up
                    5 -> image = R.mipmap.icon_warning_tips_temperature_down
                    else -> {
                        image = R.mipmap.icon_tips_temperature_fit
                    }
                }
            }
            2 -> {
                // Status 6 uses the wind warning icon; statuses 4, 5 and any other unlisted status
                // fall back to the suitable-wind icon.
                when (status) {
                    1 -> image = R.mipmap.icon_tips_wind_down
                    2 -> image = R.mipmap.icon_tips_wind_up
                    3 -> image = R.mipmap.icon_tips_wind_fit
                    6 -> image = R.mipmap.icon_warning_tips_wind
                    else -> image = R.mipmap.icon_tips_wind_fit
                }
            }
            3 -> {
                image = R.mipmap.icon_tips_life_fit
            }
            4 -> {
                // For rain, this replaces the colour picked by status, so the rain title colour
                // does not depend on status.
                colorId = StringDecoder.decode("")
                when (status) {
                    1 -> image = R.mipmap.icon_tips_rainy_light
                    // Status 1 and any unlisted status get the light-rain icon; statuses 2 and 3
                    // get the heavy-rain icon.
                    2, 3 -> image = R.mipmap.icon_tips_rainy_heavy
                    else -> image = R.mipmap.icon_tips_rainy_light
                }
            }
        }

        // Color.parseColor throws IllegalArgumentException if colorId is not a colour string it
        // can parse.
        findViewById<TextView>(R.id.tv_tips_title).setTextColor(Color.parseColor(colorId))
        findViewById<ImageView>(R.id.iv_tips_type).setImageResource(image)
        // The third value is the description chosen by type and status above.
        EventTracker2.track(
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            eventDesc
        )
    }

}
