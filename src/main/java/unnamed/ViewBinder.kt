/*
 * Binds a throttled click action to a view.
 */
package unnamed

import android.view.View
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

/**
 * 给 View 绑定防连点的点击事件（2 秒内只响应第一次点击）
 */
object ViewBinder {

    @JvmStatic
    fun bindClick(view: View?, action: () -> Unit) {
        // A null view binds nothing.
        view?.let {
            // throttleFirst lets the first click through and drops any others for two seconds.
            // Clicks at 0 s, 1 s and 2.5 s run the action at 0 s and 2.5 s.
            RxView.clicks(it)
                .throttleFirst(2, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { action() }
        }
    }
}
