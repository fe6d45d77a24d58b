/*
 * Draws a circular air-quality gauge: an open arc, a colored dot where the arc starts, the AQI
 * number, and a label beneath it. setAirAqi stores the value and triggers a redraw, and
 * onSizeChanged caches the size that the arc and dot geometry use. A single Paint and Rect are
 * reused by every drawing step, so each step sets the paint fields it relies on.
 */
package com.obraren.littleweather.page.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import unnamed.StringDecoder
import unnamed.AirQualityFormatter as WeatherUtils

class AirQualityView(context: Context, attributeSet: AttributeSet) : View(context, attributeSet) {
    private var mWidth = 0f
    private var mHeight = 0f
    private var aqi = 0

    private val drawPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var mText = ""
    private val drawRect = Rect()

    private val MARGIN = WeatherUtils.dpToPx(3f)

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        //描边
        drawPaint.color = Color.parseColor(StringDecoder.decode(""))
        drawPaint.strokeWidth = WeatherUtils.dpToPx(2f)
        drawPaint.style = Paint.Style.STROKE
        // The arc sweeps 270 degrees clockwise from 3 o'clock to 12 o'clock, which leaves the
        // upper right quarter open.
        canvas?.drawArc(
            MARGIN,
            MARGIN,
            mWidth - MARGIN,
            mHeight - MARGIN,
            0f,
            270f,
            false,
            drawPaint
        )

        //拾色器点
        drawPaint.color = when {
            aqi <= 50 -> Color.parseColor(StringDecoder.decode(""))
            aqi <= 100 -> Color.parseColor(StringDecoder.decode(""))
            aqi <= 150 -> Color.parseColor(StringDecoder.decode(""))
            aqi <= 200 -> Color.parseColor(StringDecoder.decode(""))
            else -> Color.parseColor(StringDecoder.decode(""))
        }
        drawPaint.style = Paint.Style.FILL
        // This is a 4dp circle centered on the arc's right edge, just above mid-height, where the
        // arc starts.
        canvas?.drawOval(
            mWidth - MARGIN - WeatherUtils.dpToPx(2f),
            mHeight / 2f - WeatherUtils.dpToPx(6f),
            mWidth - MARGIN + WeatherUtils.dpToPx(2f),
            mHeight / 2f - WeatherUtils.dpToPx(2f),
            drawPaint
        )
        //分数
        drawPaint.textSize = WeatherUtils.dpToPx(28f)
        drawPaint.textAlign = Paint.Align.CENTER
        drawPaint.typeface = Typeface.DEFAULT_BOLD
        drawPaint.getTextBounds(aqi.toString(), 0, aqi.toString().length, drawRect)
        // (top - bottom) is minus the text height, so the baseline moves down by half the height
        // and then up 6dp; 40px-high digits land at height/2 + 20 - 6dp.
        canvas?.drawText(
            aqi.toString(),
            width / 2f,
            height / 2f - (drawRect.top - drawRect.bottom) / 2f - WeatherUtils.dpToPx(6f),
            drawPaint
        )
        //表现程度
        mText = WeatherUtils.formatAirQuality(aqi)
        drawPaint.color = Color.parseColor(StringDecoder.decode(""))
        drawPaint.textSize = WeatherUtils.dpToPx(12f)
        drawPaint.typeface = Typeface.DEFAULT
        drawPaint.getTextBounds(mText, 0, mText.length, drawRect)
        // Centered like the number but 14dp lower; the style is still FILL from the dot step.
        canvas?.drawText(
            mText,
            width / 2f,
            height / 2f - (drawRect.top - drawRect.bottom) / 2f + WeatherUtils.dpToPx(14f),
            drawPaint
        )
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        mWidth = w.toFloat()
        mHeight = h.toFloat()
    }

    fun setAirAqi(aqi: Int) {
        this.aqi = aqi
        invalidate()
    }
}
