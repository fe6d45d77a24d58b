/*
 * Draws a timeline strip with six tick marks, three decoded labels, two time labels, a sliding
 * indicator bitmap and a play/stop button. Assigning offsetX moves the indicator and redraws the
 * view. onSizeChanged computes maxOffset from the measured width and starts progressAnimator over
 * 0..maxOffset for 10 seconds. setCurrenTime fills the two time labels. A tap in the leftmost 30
 * dp pauses or resumes both the activity's animator and the progressview found in that activity,
 * which needs a ButtonClickListener that is a CityLocationProgressListener.
 */
package com.obraren.weather.view

import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.TextPaint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.xm.ark.adcore.utils.graphics.PxUtils
import com.obraren.weather.R
import java.text.SimpleDateFormat
import java.util.Date
import unnamed.CityLocationProgressListener
import unnamed.ProgressAnimatorListener
import unnamed.StringDecoder

open class ProgressView : View {

    lateinit var playBitmap: Bitmap
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Left inset of the first tick, 30 + 20 dp in pixels; it is also the indicator's base x and
     * half of the width trimmed when computing maxOffset.
     */
    private var leftMargin = PxUtils.dip2px(30f) + PxUtils.dip2px(20f)
    private var textBottomOffset = (PxUtils.dip2px(5f))
    /**
     * Spacing between ticks; the sixth tick sits at leftMargin + 5 × segmentWidth, that is 50 +
     * 265 = 315 dp from the left.
     */
    private var segmentWidth = (PxUtils.dip2px(53f))
    private var lineLength = PxUtils.dip2px(13f)
    lateinit var stopBitmap: Bitmap
    lateinit var indicatorBitmap: Bitmap
    private var cornerBackground: Drawable? = null
    private var buttonClickListener: ButtonClickListener? = null
    var maxOffset = 0f
    /**
     * Created while maxOffset is still 0; onSizeChanged sets its real range with setFloatValues
     * before starting it.
     */
    var progressAnimator: ObjectAnimator = ObjectAnimator.ofFloat(this, StringDecoder.decode(""), 0f, maxOffset)

    /**
     * True draws the stop bitmap and false the play bitmap; taps in onTouchEvent flip it.
     */
    private var playing = true
    private var startTimeText : String = ""
    private var endTimeText : String = ""

    /**
     * The setter invalidates, so each assignment moves the indicator drawn at leftMargin +
     * offsetX.
     */
    var offsetX: Float = 0f
        set(offset) {
            field = offset
            invalidate()
        }

    constructor(context: Context) : super(context) {
        initResources()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initResources()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initResources()
    }

    /**
     * Called from every constructor; the casts throw ClassCastException if a drawable resource is
     * not a BitmapDrawable.
     */
    private fun initResources() {
        val resources: Resources = resources
        linePaint.color = Color.parseColor(StringDecoder.decode(""))
        linePaint.style = Paint.Style.STROKE
        linePaint.strokeWidth = 1f
        textPaint.color = Color.parseColor(StringDecoder.decode(""))
        textPaint.textSize = PxUtils.dip2px(12f).toFloat()
        stopBitmap = (ContextCompat.getDrawable(context, R.drawable.progress_stop) as BitmapDrawable).bitmap
        playBitmap =  (ContextCompat.getDrawable(context, R.drawable.progress_play) as BitmapDrawable).bitmap
        indicatorBitmap = (ContextCompat.getDrawable(context, R.drawable.icon_indicator) as BitmapDrawable).bitmap
        cornerBackground = ContextCompat.getDrawable(context,
            R.drawable.corners_12_shadowcolor_1a000000_solid_ffffffff)

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // cornerBackground is assigned as the background on each draw; the labels below share the
        // baseline measuredHeight − textBottomOffset.
        background =cornerBackground
        // 0..5 is inclusive, so six ticks are drawn, at leftMargin + segmentWidth × 0 through 5.
        for (i in 0..5) {
            val i2 = (leftMargin + segmentWidth * i).toFloat()
            canvas.drawLine(i2, 0f, i2, lineLength.toFloat(), linePaint)
        }

        textPaint.color = Color.parseColor(StringDecoder.decode(""))
        canvas.drawText(
            StringDecoder.decode(""),
            (leftMargin - PxUtils.dip2px(10f)).toFloat(),
            (measuredHeight - textBottomOffset).toFloat(),
            textPaint
        )

        // The time labels sit at one third and two thirds of the width (plus 5 dp for the end
        // label), between the decoded labels at the left, the centre and the right edge.
        canvas.drawText(
            startTimeText,
            (measuredWidth / 3).toFloat(),
            (measuredHeight - textBottomOffset).toFloat(),
            textPaint
        )
        canvas.drawText(
            StringDecoder.decode(""),
            (measuredWidth / 2).toFloat(),
            (measuredHeight - textBottomOffset).toFloat(),
            textPaint
        )

        canvas.drawText(
            endTimeText,
            (measuredWidth * 2 / 3 + PxUtils.dip2px(5f)).toFloat(),
            (measuredHeight - textBottomOffset).toFloat(),
            textPaint
        )
        canvas.drawText(
            StringDecoder.decode(""),
            (measuredWidth - PxUtils.dip2px(35f)).toFloat(),
            (measuredHeight - textBottomOffset).toFloat(),
            textPaint
        )
        // The indicator is drawn at the top edge, shifted right from leftMargin by the current
        // offsetX.
        canvas.drawBitmap(indicatorBitmap, leftMargin + offsetX, 0f, linePaint)

        if (playing) {
            // The button is drawn at 5 dp, 10 dp, inside the 30 dp tap zone that onTouchEvent
            // checks.
            canvas.drawBitmap(stopBitmap, PxUtils.dip2px(5f).toFloat(), PxUtils.dip2px(10f).toFloat(), linePaint)
        } else {
            canvas.drawBitmap(playBitmap, PxUtils.dip2px(5f).toFloat(), PxUtils.dip2px(10f).toFloat(), linePaint)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Takes the larger of the minimum size plus padding and the spec size, ignoring the spec
        // mode, so the view fills whatever size its parent offers.
        val width = Math.max(suggestedMinimumWidth + paddingLeft + paddingRight, View.MeasureSpec.getSize(widthMeasureSpec))
        val height = Math.max(suggestedMinimumHeight + paddingTop + paddingBottom, View.MeasureSpec.getSize(heightMeasureSpec))
        setMeasuredDimension(width, height)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Example: a 1080 px wide view at density 3 has leftMargin 150 px and 30 dp = 90 px,
        // giving 1080 − 300 + 90 = 870 px of travel.
        maxOffset = (measuredWidth - leftMargin * 2 + PxUtils.dip2px(30f)).toFloat()
        progressAnimator.setFloatValues(0f, maxOffset)
        progressAnimator.duration = 10000L
        // Each size change restarts the 10-second run from 0 with the new range.
        progressAnimator.start()
        progressAnimator.addListener(ProgressAnimatorListener(this))
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x
        when (event.actionMasked) {
            MotionEvent.ACTION_UP -> {
                // Only a release inside the first 30 dp horizontally counts as a button press;
                // returning true for every event makes the view consume the whole gesture.
                if (x > 0 && x < PxUtils.dip2px(30f)) {
                    buttonClickListener?.apply {
                        // This cast throws ClassCastException if the listener is any other
                        // ButtonClickListener.
                        val activity = (this as CityLocationProgressListener).activity
                        activity.apply {
                            val animator = this.animator
                            if (animator != null) {
                                playing = !playing
                                if (playing) {
                                    animator.resume()
                                } else {
                                    animator.pause()
                                }
                            }
                        }

                        // Pauses or resumes the animator of the view with id progressview in that
                        // activity, then redraws that view so its button bitmap matches its
                        // playing state.
                        activity.findViewById<ProgressView>(R.id.progressview)?.apply {
                            progressAnimator?.let {
                                playing = !playing
                                if (playing) {
                                    it.resume()
                                } else {
                                    it.pause()
                                }
                                invalidate()
                            }
                        }
                    }
                }
            }
        }


        return true
    }

    public fun setButtonOnclick(listener: ButtonClickListener) {
        this.buttonClickListener = listener
    }

    public fun setCurrenTime(time: Long){
        // The labels show time plus 30 minutes and time plus 90 minutes in epoch milliseconds; for
        // example, time 0 gives 1,800,000 and 5,400,000 ms.
        val startTime = time + 30 * 60 * 1000
        val endTime = time + 90 * 60 * 1000
        var simpleDate = SimpleDateFormat(StringDecoder.decode(""))
        startTimeText = simpleDate.format(Date(startTime))
        var simpleEndDate = SimpleDateFormat(StringDecoder.decode(""))
        endTimeText = simpleEndDate.format(Date(endTime))

        invalidate()

    }

    /**
     * Marker interface with no members; onTouchEvent needs the instance to be a
     * CityLocationProgressListener.
     */
    interface ButtonClickListener {

    }

}
