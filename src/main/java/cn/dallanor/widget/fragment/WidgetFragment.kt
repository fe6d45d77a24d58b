/*
 * Shows the widget preview page in layout fragment_widget. When the base class calls
 * lazyFetchData, each preview image becomes a button that calls WidgetPinHelper.requestPinWidget
 * with a code for one widget type and then records a tracking event. The header opens
 * WidgetsCourseActivity, and the back icon gets a BackClickListener holding this fragment. Click
 * handlers are bound only in lazyFetchData, so it has to run after the fragment's view exists.
 */
package cn.dallanor.widget.fragment

import android.view.View
import android.widget.ImageView
import cn.dallanor.widget.R
import cn.dallanor.widget.activity.WidgetsCourseActivity
import com.obraren.tools.fragment.LayoutBaseFragment
import unnamed.BackClickListener
import unnamed.Callback2
import unnamed.EventTracker2
import unnamed.StringDecoder
import unnamed.ViewBinder
import unnamed.WidgetPinHelper

class WidgetFragment: LayoutBaseFragment(){
     override fun lazyFetchData() {
          EventTracker2.track(StringDecoder.decode(""),StringDecoder.decode(""), StringDecoder.decode(""))
        // The !! makes this throw a NullPointerException if the view is not yet created or the
        // layout has no iv_back. The other lookups instead pass a possibly null view straight to
        // ViewBinder.bindClick.
        view?.findViewById<ImageView>(R.id.iv_back)!!.setOnClickListener(BackClickListener(this))
         ViewBinder.bindClick(view?.findViewById<View>(R.id.iv_header)) {
             // context is null once the fragment is detached, so the activity start is skipped
             // then, while the tracking call below still runs.
             context?.apply {
                 WidgetsCourseActivity.start(this)
            }
            EventTracker2.track(StringDecoder.decode(""))
        }
        // the second argument is the type code of the widget to pin
        ViewBinder.bindClick(view?.findViewById<View>(R.id.iv_countDown2x2)) {
            // The six previews pass the codes 9, 7, 6, 1, 4 and 5, all different, so each one
            // selects its own widget type; context is passed even when it may be null.
            WidgetPinHelper.requestPinWidget(context, 9)
            EventTracker2.track(StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""))
        }
        ViewBinder.bindClick(view?.findViewById<View>(R.id.iv_clock2x2)) {
            WidgetPinHelper.requestPinWidget(context, 7)
            EventTracker2.track(StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""))
        }
        ViewBinder.bindClick(view?.findViewById<View>(R.id.iv_lunar2x2)) {
            WidgetPinHelper.requestPinWidget(context, 6)
            EventTracker2.track(StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""))
        }
        ViewBinder.bindClick(view?.findViewById<View>(R.id.iv_weather1x1)) {
            WidgetPinHelper.requestPinWidget(context, 1)
            EventTracker2.track(StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""))
        }

        ViewBinder.bindClick(view?.findViewById<View>(R.id.iv_weather4x2)) {
            WidgetPinHelper.requestPinWidget(context, 4)
            EventTracker2.track(StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""))
        }
        ViewBinder.bindClick(view?.findViewById<View>(R.id.iv_counter4x2)) {
            WidgetPinHelper.requestPinWidget(context, 5)
            EventTracker2.track(StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""))
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_widget
    }

    /**
     * Only sets the inherited visible flag; it neither refetches data nor binds the click handlers
     * again.
     */
    override fun onVisible() {
        visible = true;
    }

    var callback: Callback2<Unit> ?= null

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
