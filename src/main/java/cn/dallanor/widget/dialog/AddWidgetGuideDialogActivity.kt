/*
 * Dialog-style activity anchored to the bottom of the screen and sized to fill it. It logs one
 * tracking event when created and wires an add and a cancel action, each handled by a listener
 * that is given this activity.
 */
package cn.dallanor.widget.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import cn.dallanor.widget.R
import unnamed.CancelClickListener
import unnamed.EventTracker2
import unnamed.StringDecoder
import unnamed.WidgetGuideClickListener2

class AddWidgetGuideDialogActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var addTextView : TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        // Padding, gravity and size are set before super.onCreate and setContentView, so the
        // layout is inflated into a window that already matches the parent and sits at the bottom.
        window.decorView.setPadding(0, 0, 0, 0)
        window.attributes = window.attributes.apply {
            gravity = Gravity.BOTTOM
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.MATCH_PARENT
        }

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_widget_guide_dialog)

        //埋点
        EventTracker2.trackEvent(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))

        // The tracking event above fires on every onCreate, including recreation, before the
        // buttons are looked up.
        addTextView = findViewById(R.id.tv_add)
        val cancelTextView : View = findViewById(R.id.tv_cancel)
        cancelTextView.setOnClickListener(
            CancelClickListener(this)
        )
        addTextView.setOnClickListener(
            WidgetGuideClickListener2(this)
        )
    }
}
