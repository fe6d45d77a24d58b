/*
 * Dialog-style activity at the bottom of the screen that counts how many times it has been shown
 * in a private SharedPreferences file. It then plays a Lottie animation beside an add button, and
 * AddButtonClickListener handles the button's click.
 */
package cn.dallanor.widget.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.edit
import com.airbnb.lottie.LottieAnimationView
import com.alibaba.android.arouter.facade.annotation.Route
import cn.dallanor.widget.R
import unnamed.AddButtonClickListener
import unnamed.Constants
import unnamed.SharedPrefsStore
import unnamed.StringDecoder

@Route(path = "/widget/dialog/AddWidgetToastDialogActivity")
class AddWidgetToastDialogActivity : AppCompatActivity() {

    lateinit var clickAddAnimation : LottieAnimationView
    lateinit var addButton : TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        // Same window setup as the guide dialog: no padding, bottom gravity, and full width and
        // height, applied before the content is inflated.
        window.decorView.setPadding(0, 0, 0, 0)
        window.attributes = window.attributes.apply {
            gravity = Gravity.BOTTOM
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.MATCH_PARENT
        }

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_widget_toast_dialog)

        val process = Constants.isFlagEnabled
        val name: String = SharedPrefsStore.userPrefsFile
        val mode: Int = MODE_PRIVATE
        val ctx: Context = this@AddWidgetToastDialogActivity
        // The write below uses the same name and mode, so the read and the write hit one
        // preferences file.
        val prefs = ctx.getSharedPreferences(name, mode)
        val key: String = SharedPrefsStore.reservedKey25
        // 记录弹窗展示次数
        val current_value = prefs.getInt(key, (0)) + 1
        // The edit extension defaults to apply, so the new count is written asynchronously and
        // onCreate does not wait on disk.
        ctx.getSharedPreferences(name, mode).edit { putInt(key, current_value) }
        addButton = findViewById(R.id.bt_add)
        clickAddAnimation = findViewById(R.id.lottie_ClickAdd)
        // setAnimation loads the asset by name; playAnimation then starts it.
        clickAddAnimation.setAnimation(StringDecoder.decode(""))
        clickAddAnimation.playAnimation()

        addButton.setOnClickListener(
            AddButtonClickListener(this)
        )
        
    }

}
