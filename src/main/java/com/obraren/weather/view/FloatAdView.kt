/*
 * Slides this frame layout sideways to reveal or hide an ad panel. updateSlide checks and flips
 * the expanded flag and picks the sign of the distance from the direction. animateSlide then runs
 * one animator from 0 to that distance: forward to show, or in reverse to hide. The flag stops
 * repeated calls with the same intent from replaying the animation.
 */
package com.obraren.weather.view

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target
import unnamed.StatsTracker
import unnamed.StringDecoder

class FloatAdView : FrameLayout {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * True after a show slide and false after a hide slide; updateSlide returns early instead of
     * repeating the current state.
     */
    var expanded = false

    fun animateSlide(hiding: Boolean, distance: Int) {
        // A new 1.5-second animator is built on each call; reverse() plays it from distance back
        // to 0, so a hide mirrors the show that used the same distance.
        val animator = ObjectAnimator.ofFloat(this, StringDecoder.decode(""), 0f, distance.toFloat())
        animator.duration = 1500
        if (!hiding) animator.start()
        else if (hiding) animator.reverse()
    }


    /**
     * adInfoType 0 hides and any other value shows; LEFT uses the -180 value and RIGHT, or any
     * other direction, uses +180, so LEFT and RIGHT slide in opposite directions.
     */
    fun updateSlide(adInfoType: Int, direction: @Direction Int) {
        if (adInfoType == 0) {
            if (!expanded) return
            expanded = false
            animateSlide(true, if (direction == Direction.LEFT) StatsTracker.dpToPx(-180) else StatsTracker.dpToPx(180))
        } else if (!expanded) {
            // 展开广告面板
            expanded = true
            animateSlide(false, if (direction == Direction.LEFT) StatsTracker.dpToPx(-180) else StatsTracker.dpToPx(180))
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    @Retention(AnnotationRetention.SOURCE)
    @Target(AnnotationTarget.TYPE)
    annotation class AdInfoType {
        companion object {
            const val FLOW_AD = 1 // 信息流广告
            const val GREEN_BTN = 2 // 绿色按钮广告
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    @Target(AnnotationTarget.TYPE)
    annotation class Direction {
        companion object {
            const val LEFT = 1
            const val RIGHT = 2
        }
    }
}
