/*
 * Draws an animated thermometer: a background image, a mercury bulb and stub column, a gradient
 * fill whose height follows curScaleValue, a value bubble, a title, optional bottom text and three
 * label/value rows. onSizeChanged fixes mercuryRectF and minH, the anchor points every draw step
 * uses, so nothing is placed correctly before the first layout. onDraw paints the layers in a
 * fixed back-to-front order. curScaleValue holds the shown value plus 20; setValueAndStartAnim
 * animates it, and each setter call triggers a redraw. Red images and colours are chosen once
 * curScaleValue reaches 40, that is a shown value of 20.
 */
package com.obraren.weather.health.view

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.text.TextPaint
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.animation.LinearInterpolator

import androidx.annotation.Keep

import com.obraren.weather.R

import unnamed.AirQualityFormatter
import unnamed.ChartDimens
import unnamed.StringConcat
import unnamed.StringDecryptor

@Keep
class ThermometerView2 : View {

    /**
     * Only the attribute-set constructor exists, so the view is meant to be inflated from layout
     * XML.
     */
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val mercuryRectF = RectF()
    /**
     * Decoded once here so onSizeChanged can use its height; drawTmeBg replaces it on every frame.
     */
    private var temBgBitmap = getAvatar(AirQualityFormatter.intDimen(173), R.drawable.tem_bg)
    private var bubbleBitmap = getAvatar(AirQualityFormatter.intDimen(90), R.drawable.bubble)
    private var mercuryColor = Color.parseColor(StringDecryptor.decrypt(""))
    /**
     * Baseline y of the fill, set in onSizeChanged; until then it is 0 and the drawing sits at the
     * top edge.
     */
    private var minH = 0f

    private val textPaint =
        TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            color = Color.BLACK
            textSize = AirQualityFormatter.spToPx(19f)
        }
    private val fontMetrics = Paint.FontMetrics()

    private fun drawBottomText(canvas: Canvas) {
        if (this.isShowBottomTitle) {
            textPaint.reset()
            textPaint.apply {
                style = Paint.Style.FILL
                color = Color.parseColor(StringDecryptor.decrypt(""))
                textSize = AirQualityFormatter.spToPx(12f)
            }
            val msg = StringDecryptor.decrypt("")
            val bound = Rect()
            paint.getTextBounds(msg, 0, msg.length, bound)

            // The text is placed left of centre by one and a half times its measured width, with
            // its baseline at the bottom edge of the background image.
            val startX = width / 2 - bound.width() * 1.5f
            canvas.drawText(msg, startX, temBgBitmap.height.toFloat(), textPaint)
        }
    }

    /**
     * The bubble's top edge is 25 dimension units above the fill top, so it moves up and down with
     * the fill.
     */
    private fun drawBubble(canvas: Canvas) {
        //气泡背景  bubble.png bubble_red.png
        val y = minH - ChartDimens.scaleStep / 10 * curScaleValue - AirQualityFormatter.intDimen(25)

        //气泡上文字
        textPaint.reset()
        textPaint.apply {
            style = Paint.Style.FILL
            color = Color.WHITE
            textSize = AirQualityFormatter.spToPx(19f)
        }
        // The bitmap is decoded again on every draw so its colour follows curScaleValue;
        // drawWeatherText later reads its size.
        bubbleBitmap = if (curScaleValue >= 40) {
            getAvatar(AirQualityFormatter.intDimen(90), R.drawable.bubble_red)
        } else {
            getAvatar(AirQualityFormatter.intDimen(90), R.drawable.bubble)
        }

        val startX = width / 2 + 2 * ChartDimens.mercuryRadius
        canvas.drawBitmap(
            bubbleBitmap,
            startX,
            y, paint
        )

        // This subtracts the offset added in setValueAndStartAnim; for example, curScaleValue 45
        // shows 25 and picks the red bubble.
        val bubbleText = curScaleValue - 20
        //汞柱刻度值
        val bound = Rect()
        textPaint.getTextBounds(
            StringConcat.concat("", StringConcat.builder(bubbleText)),
            0,
            StringConcat.builder(bubbleText).append(StringDecryptor.decrypt("")).toString().length,
            bound
        )
        // The bubble's midpoint is centre + 2 × mercuryRadius + half the bubble width; half the
        // text width is subtracted so the text is centred there.
        val textStartX =
            width / 2 + bubbleBitmap.width / 2 + 2 * ChartDimens.mercuryRadius - bound.width() / 2
        canvas.drawText(
            "${bubbleText}" + StringDecryptor.decrypt(""),
            textStartX,
            y + bound.height() * 2,
            textPaint
        )
    }

    /**
     * The circle fills mercuryRectF, which is the bulb.
     */
    private fun drawMercury(canvas: Canvas) {
        // 汞柱底部圆
        paint.reset()
        mercuryColor = if (curScaleValue >= 40) {
            Color.parseColor(StringDecryptor.decrypt(""))
        } else {
            Color.parseColor(StringDecryptor.decrypt(""))
        }
        paint.color = mercuryColor
        canvas.drawArc(mercuryRectF, 0f, 360f, true, paint)
        //画汞柱
        val left = width / 2f - AirQualityFormatter.dpToPx(14f)
        val top = minH
        val right = width / 2f + AirQualityFormatter.dpToPx(14f)
        val bottom = minH + ChartDimens.scaleStep
        canvas.drawRect(Rect(left.toInt(), top.toInt(), right.toInt(), bottom.toInt()), paint)
    }

    private fun drawTitleText(canvas: Canvas) {
        textPaint.reset()
        textPaint.apply {
            style = Paint.Style.FILL
            color = Color.BLACK
            textSize = AirQualityFormatter.spToPx(17f)
        }
        val msg = StringDecryptor.decrypt("")
        val bound = Rect()
        paint.getTextBounds(msg, 0, msg.length, bound)

        // The baseline is 2 × mercuryRadius from the top, so the title's vertical position scales
        // with the bulb size.
        val startX = (width / 2).toFloat() - bound.width() * 2
        canvas.drawText(msg, startX, 2 * ChartDimens.mercuryRadius, textPaint)
    }

    /**
     * The image is centred horizontally and pinned to y = 0. mercuryRectF is derived from its
     * height.
     */
    private fun drawTmeBg(canvas: Canvas) {
        //背景图
        //计算背景图宽度的一半
        temBgBitmap = if (curScaleValue >= 40) {
            getAvatar(AirQualityFormatter.intDimen(173), R.drawable.tem_bg_red)
        } else {
            getAvatar(AirQualityFormatter.intDimen(173), R.drawable.tem_bg)
        }
        canvas.drawBitmap(
            temBgBitmap,
            (width / 2 - temBgBitmap.width / 2).toFloat(),
            0f, paint
        )
    }

    /**
     * The argument is stored unchanged, so true keeps the bottom text visible and false hides it.
     */
    fun hideBottomTitle(it: Boolean) {
        isShowBottomTitle = it
    }

    private fun drawWaveShape(canvas: Canvas) {
        Log.d(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + minH)
        // The fill rises scaleStep / 10 for each unit of curScaleValue above minH. For example, 45
        // lifts it 45 × (scaleStep / 10).
        val startY = minH - ChartDimens.scaleStep / 10 * curScaleValue
        paint.reset()
        paint.style = Paint.Style.FILL_AND_STROKE
        paint.strokeWidth = AirQualityFormatter.dpToPx(28f)
        // The gradient runs from the bulb top (y = mercuryRectF.top) up to y = 0. CLAMP repeats
        // the end colours beyond that span.
        val ll = if (curScaleValue >= 40) {
            LinearGradient(
                0f, mercuryRectF.top,
                0f, 0f, Color.parseColor(StringDecryptor.decrypt("")),
                Color.parseColor(StringDecryptor.decrypt("")), Shader.TileMode.CLAMP
            )
        } else {
            LinearGradient(
                0f, mercuryRectF.top,
                0f, 0f, Color.parseColor(StringDecryptor.decrypt("")),
                Color.parseColor(StringDecryptor.decrypt("")), Shader.TileMode.CLAMP
            )
        }
        paint.shader = ll
        // SRC_ATOP draws the source only where the destination already has coverage. The wide line
        // therefore takes the shape of the layers already painted beneath it.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP)
        // The line is vertical and centred on the bulb, at left + radius. Its 28 dp stroke matches
        // the column width set in drawMercury.
        canvas.drawLine(
            mercuryRectF.left + ChartDimens.mercuryRadius,
            startY,
            mercuryRectF.left + ChartDimens.mercuryRadius,
            minH,
            paint
        )
    }

    private fun drawWeatherText(canvas: Canvas) {
        var topText = StringDecryptor.decrypt("")
        var midText = StringDecryptor.decrypt("")
        var btmText = StringDecryptor.decrypt("")

        // Uses the same anchor as drawBubble, so the rows stay attached below the bubble as it
        // moves.
        val y = minH - ChartDimens.scaleStep / 10 * curScaleValue - AirQualityFormatter.intDimen(25)
        textPaint.reset()
        textPaint.apply {
            style = Paint.Style.FILL
            color = Color.parseColor(StringDecryptor.decrypt(""))
            textSize = AirQualityFormatter.dpToPx(12f)
        }
        textPaint.getFontMetrics(fontMetrics)
        // The full line height drives the row spacing: each row sits 1.5 line heights further
        // below the bubble bottom.
        val distance = fontMetrics.descent - fontMetrics.ascent
        // The rows start one sixth of the bubble width inside its left edge.
        val sx =
            width / 2 + 2 *
                ChartDimens.mercuryRadius + bubbleBitmap.width / 6
        canvas.drawText(
            topText,
            sx,
            y + bubbleBitmap.height + 1f * (distance * 1.5f),
            textPaint
        )
        canvas.drawText(
            midText,
            sx,
            y + bubbleBitmap.height + (distance * 1.5f * 2f),
            textPaint
        )
        canvas.drawText(
            btmText,
            sx,
            y + bubbleBitmap.height + (distance * 1.5f * 3f),
            textPaint
        )
        //数值
        val bound = Rect()
        textPaint.color = Color.parseColor(StringDecryptor.decrypt(""))
        // Each value is placed after its label's measured width plus a 5-unit gap. A null value is
        // drawn as the text null, because toString on a null String? returns that.
        textPaint.getTextBounds(topText, 0, topText.length, bound)
        canvas.drawText(
            humidity.toString(),
            sx + bound.width() + AirQualityFormatter.intDimen(5),
            y + bubbleBitmap.height + 1f * (distance * 1.5f),
            textPaint
        )

        textPaint.getTextBounds(midText, 0, midText.length, bound)
        canvas.drawText(
            ultraviolet.toString(),
            sx + bound.width() + AirQualityFormatter.intDimen(5),
            y + bubbleBitmap.height + (distance * 1.5f * 2f),
            textPaint
        )

        textPaint.getTextBounds(btmText, 0, btmText.length, bound)
        canvas.drawText(
            pressure.toString(),
            sx + bound.width() + AirQualityFormatter.intDimen(5),
            y + bubbleBitmap.height + (distance * 1.5f * 3f),
            textPaint
        )
    }


    /**
     * The first pass decodes only the bounds, to learn the image's pixel width. The second pass
     * sets inDensity to that width and inTargetDensity to the requested width, so the decoder
     * scales by their ratio and keeps the aspect ratio. For example, a 346 px image requested at
     * 173 comes out half size.
     */
    private fun getAvatar(width: Int, img: Int): Bitmap {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true

        BitmapFactory.decodeResource(resources, img, options)

        options.inJustDecodeBounds = false
        options.inDensity = options.outWidth
        options.inTargetDensity = width

        return BitmapFactory.decodeResource(resources, img, options)
    }

    private var isShowBottomTitle: Boolean = true
        set(value) {
            field = value
            invalidate()
        }

    // 动画按属性名反射调用它的 setter，所以不能是 private
    var curScaleValue: Int = 0
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Order matters: the background and mercury must exist before the SRC_ATOP fill, and the
     * bubble must be drawn before drawWeatherText reads its size.
     */
    override fun onDraw(canvas: Canvas) {
        //温度计背景
        drawTmeBg(canvas)
        //汞柱
        drawMercury(canvas)
        //汞柱上的液体形状
        drawWaveShape(canvas)
        //气泡
        drawBubble(canvas)
        //标题
        drawTitleText(canvas)
        //底部文字
        drawBottomText(canvas)
        //天气文字
        drawWeatherText(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        //左汞柱的定位设定：中心点以图片的中点为准，它的值是相对父控件定位的
        //汞柱RectF的left值：中心点x坐标-汞柱半径  =》width/2-mercuryRadius
        //汞柱RectF的top值：tem_bg图片底部 paddingTop() + temBgBitmap.height-赘余-汞柱半径
        //汞柱RectF的right值：中心点x坐标+汞柱半径  =》width/2+mercuryRadius
        //汞柱RectF的bottom值：tem_bg图片底部 paddingTop() + temBgBitmap.height-赘余+汞柱半径
        mercuryRectF.left = (width / 2).toFloat() - ChartDimens.mercuryRadius
        // paddingTop is added here but not in drawTmeBg, so with non-zero top padding the bulb
        // shifts down relative to the image.
        mercuryRectF.top =
            paddingTop + temBgBitmap.height - ChartDimens.tipInset - ChartDimens.mercuryRadius
        mercuryRectF.right = width / 2 + ChartDimens.mercuryRadius
        mercuryRectF.bottom =
            paddingTop + temBgBitmap.height - ChartDimens.tipInset + ChartDimens.mercuryRadius

        //汞柱的y轴起始点
        minH =
            temBgBitmap.height - (temBgBitmap.height - mercuryRectF.bottom) - 2 * ChartDimens.mercuryRadius - ChartDimens.scaleStep / 2

    }


    /**
     * ObjectAnimator drives curScaleValue from its current value to newValue + 20 over 2000 ms,
     * linearly, once. Every intermediate value calls the setter, which invalidates.
     */
    fun setValueAndStartAnim(newValue: Int) {
        val animator = ObjectAnimator.ofInt(
            this,
            StringDecryptor.decrypt(""), curScaleValue, newValue + 20
        )
        animator.repeatCount = 0
        animator.duration = 2000
        animator.interpolator = LinearInterpolator()
        animator.start()
    }

    private var humidity: String? = null
    private var pressure: String? = null
    private var ultraviolet: String? = null

    /**
     * The values are only stored, so they appear on the next redraw, for example the next
     * curScaleValue change.
     */
    fun setWeatherText(humidity: String?, pressure: String?, ultraviolet: String?) {
        this.humidity = humidity
        this.pressure = pressure
        this.ultraviolet = ultraviolet
    }
}
