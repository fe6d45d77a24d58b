/*
 * Frame layout for a top ad; it keeps the ad's subscription in adDisposable and releases it when
 * the view leaves the window.
 */
package com.obraren.weather.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import io.reactivex.disposables.Disposable
import unnamed.ConfigCache

/**
 * 广告View
 */
class FloatTopAdView : FrameLayout {
    /**
     * Disposed on detach unless it is null or already disposed, so a pending subscription does not
     * outlive the view.
     */
    var adDisposable: Disposable? = null

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr)

    override fun onFinishInflate() {
        super.onFinishInflate()
        val flagValid = ConfigCache.flagValid
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        val disposable = adDisposable
        if (disposable != null && !disposable.isDisposed) {
            disposable.dispose()
        }
    }
}
