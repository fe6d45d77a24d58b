/*
 * Course screen reached either by its ARouter path or by the start helper; its only wired
 * behaviour is a click listener on the back icon.
 */
package cn.dallanor.widget.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import cn.dallanor.widget.R
import unnamed.WidgetsCourseClickListener

@Route(path = "/widget/activity/WidgetsCourseActivity")
class WidgetsCourseActivity : AppCompatActivity() {

    companion object {

        /**
         * JvmStatic lets Java callers write WidgetsCourseActivity.start(context) without
         * Companion; the intent carries no extras or flags.
         */
        @JvmStatic
        fun start(context: Context) {
            val starter = Intent(context, WidgetsCourseActivity::class.java)
            context.startActivity(starter)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_widgets_course)
        ARouter.getInstance().inject(this)

        val backImageView: ImageView = findViewById(R.id.iv_back)
        // The listener receives this activity, so what the back click does is decided inside
        // WidgetsCourseClickListener.
        backImageView.setOnClickListener(
            WidgetsCourseClickListener(this)
        )
    }
}
