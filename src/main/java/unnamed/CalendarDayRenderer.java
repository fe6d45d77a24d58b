/*
 * Paints each day cell of a calendar through the CalendarPainter callbacks. Disabled days go to
 * DayRendererDefaults. Every other callback picks drawables, colours and an alpha from whether the
 * day is today, in the shown month or week, or in an adjacent month, and whether it is selected.
 * It then calls background (selected only), day number, lunar text and marks, in that order. The
 * constructor turns HolidayData's date strings into the rest and work lists that drawMarks looks
 * up, and all text shares one Paint.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.necer.entity.CalendarDate;
import com.necer.painter.CalendarPainter;
import com.xm.ark.adcore.utils.graphics.PxUtils;
import com.obraren.weather.R;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.LocalDate;

public class CalendarDayRenderer implements CalendarPainter {

    /**
     * Each colour is parsed once when the renderer is built, and Color.parseColor throws
     * IllegalArgumentException on a string it cannot parse.
     */
    public final int solarTermColor = Color.parseColor(StringDecoder.decode(""));
    public final int holidayColor = Color.parseColor(StringDecoder.decode(""));
    public final int dateColor = Color.parseColor(StringDecoder.decode(""));
    public final int weekdayColor = Color.parseColor(StringDecoder.decode(""));
    public final int focusedColor = Color.parseColor(StringDecoder.decode(""));
    public final int inactiveColor = Color.parseColor(StringDecoder.decode(""));
    public final int weekendColor = Color.parseColor(StringDecoder.decode(""));
    public final int selectedTextColor = Color.parseColor(StringDecoder.decode(""));

    /**
     * 255 is fully opaque, and halfAlpha (128, about 50%) is used only for previous-month or
     * next-month days.
     */
    public int fullAlpha = 255;
    public int halfAlpha = 128;

    public Context context;

    public Paint paint;

    /**
     * The lunar text baseline sits 16dp below the cell centre, where the day number's baseline is.
     */
    public final int textYOffset = PxUtils.dip2px(16);

    /**
     * The badge centre lies 19dp right of and 19dp above the cell centre.
     */
    public final int markOffset = PxUtils.dip2px(19);

    //休息日数据
    public List<LocalDate> restDates = new ArrayList<>();
    //工作日数据
    public List<LocalDate> workDates = new ArrayList<>();

    public Drawable selectedBackground;
    public Drawable selectedStroke;

    /**
     * workMark is passed everywhere except unselected today, which gets workMarkAlt. restMark is
     * used only for selected today, and restMarkAlt everywhere else.
     */
    public Drawable workMark;
    public Drawable workMarkAlt;
    public Drawable restMark;
    public Drawable restMarkAlt;

    public Typeface typeface;

    public CalendarDayRenderer(Context context) {
        this.context = context;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setDither(true);
        paint.setTextAlign(Paint.Align.CENTER);

        // Each string goes through Joda-Time's LocalDate string constructor, which throws
        // IllegalArgumentException on a malformed date, so one bad entry fails construction.
        List<String> restDataStr = HolidayData.REST_DATES;
        for (int i = 0; i < restDataStr.size(); i++) {
            LocalDate restDate = new LocalDate(restDataStr.get(i));
            restDates.add(restDate);
        }
        List<String> workDataStr = HolidayData.WORK_DATES;
        for (int i = 0; i < workDataStr.size(); i++) {
            LocalDate workDate = new LocalDate(workDataStr.get(i));
            workDates.add(workDate);
        }

        selectedBackground = ContextCompat.getDrawable(this.context,
                R.drawable.corner_8_solid_ff3a9bf6);

        selectedStroke = ContextCompat.getDrawable(this.context,
                R.drawable.corner_8_stroke_ff3a9bf6);

        workMark = ContextCompat.getDrawable(this.context,
                R.drawable.corner_100_solid_ff36945b);

        workMarkAlt = ContextCompat.getDrawable(this.context,
                R.drawable.corner_100_solid_ff36945b);

        restMark = ContextCompat.getDrawable(this.context,
                R.drawable.corner_100_solid_ffd03f3f);

        restMarkAlt = ContextCompat.getDrawable(this.context,
                R.drawable.corner_100_solid_ffd03f3f);

        typeface = Typeface.createFromAsset(context.getResources().getAssets(), StringDecoder.decode(""));

    }

    @Override
    public void onDrawDisableDate(Canvas canvas, RectF rect, LocalDate date) {

        DayRendererDefaults.drawDefault(this, canvas, rect, date);

    }

    /**
     * Selected today gets the filled background and selectedTextColor for both its number and its
     * lunar text. Unselected today has no background and takes a weekend or weekday number colour.
     */
    @Override
    public void onDrawToday(Canvas canvas, RectF rect, LocalDate date, List<LocalDate> selectedDates) {

        //绘制选中效果背景
        if (selectedDates.contains(date)) {
            // Selection state
            drawBackground(canvas, selectedBackground, rect, fullAlpha);
            //绘制日期数字
            drawDayNumber(canvas, rect, date, selectedTextColor, fullAlpha);
            //绘制农历
            drawLunarText(canvas, rect, date, fullAlpha, true);
            //绘制标记items
            drawMarks(canvas, rect, date, workMark, restMark, selectedTextColor, selectedTextColor, fullAlpha);
        } else {
            // Joda-Time numbers Monday as 1 through Sunday as 7, so values above 5 are Saturday
            // and Sunday. Weekends keep weekendColor in every state except selected today.
            if(date.getDayOfWeek() > 5) {
                drawDayNumber(canvas, rect, date, weekendColor, fullAlpha);
            } else {
                drawDayNumber(canvas, rect, date, weekdayColor, fullAlpha);
            }
            drawLunarText(canvas, rect, date, fullAlpha, false);
            drawMarks(canvas, rect, date, workMarkAlt, restMarkAlt, selectedTextColor, selectedTextColor, fullAlpha);
        }
    }

    /**
     * A selected day gets only the outline, and a selected weekday's number switches from
     * inactiveColor to focusedColor. Lunar text and marks do not depend on selection.
     */
    @Override
    public void onDrawCurrentMonthOrWeek(Canvas canvas, RectF rect, LocalDate date, List<LocalDate> selectedDates) {
        if (selectedDates.contains(date)) {
            // Selection state
            drawBackground(canvas, selectedStroke, rect, fullAlpha);
            if(date.getDayOfWeek() > 5) {
                drawDayNumber(canvas, rect, date, weekendColor, fullAlpha);
            } else {
                drawDayNumber(canvas, rect, date, focusedColor, fullAlpha);
            }
            drawLunarText(canvas, rect, date, fullAlpha, false);
            drawMarks(canvas, rect, date, workMark, restMarkAlt, selectedTextColor, selectedTextColor, fullAlpha);
        } else {
            if(date.getDayOfWeek() > 5) {
                drawDayNumber(canvas, rect, date, weekendColor, fullAlpha);
            } else {
                drawDayNumber(canvas, rect, date, inactiveColor, fullAlpha);
            }
            drawLunarText(canvas, rect, date, fullAlpha, false);
            drawMarks(canvas, rect, date, workMark, restMarkAlt, selectedTextColor, selectedTextColor, fullAlpha);
        }
    }

    /**
     * Makes the same choices as onDrawCurrentMonthOrWeek, except that every step uses halfAlpha,
     * so days outside the shown month look faded.
     */
    @Override
    public void onDrawLastOrNextMonth(Canvas canvas, RectF rect, LocalDate date,  List<LocalDate> selectedDates) {
        if (selectedDates.contains(date)) {
            // Selection state
            drawBackground(canvas, selectedStroke, rect, halfAlpha);
            if(date.getDayOfWeek() > 5) {
                drawDayNumber(canvas, rect, date, weekendColor, halfAlpha);
            } else {
                drawDayNumber(canvas, rect, date, focusedColor, halfAlpha);
            }
            drawLunarText(canvas, rect, date, halfAlpha, false);
            drawMarks(canvas, rect, date, workMark, restMarkAlt, selectedTextColor, selectedTextColor, halfAlpha);
        } else {
            if(date.getDayOfWeek() > 5) {
                drawDayNumber(canvas, rect, date, weekendColor, halfAlpha);
            } else {
                drawDayNumber(canvas, rect, date, inactiveColor, halfAlpha);
            }
            drawLunarText(canvas, rect, date, halfAlpha, false);
            drawMarks(canvas, rect, date, workMark, restMarkAlt, selectedTextColor, selectedTextColor, halfAlpha);
        }
    }

    /**
     * 绘制背景
     *
     * @param canvas   画布
     * @param drawable 背景对应的drawable
     * @param rect     日期区域
     * @param alpha    不透明度
     */
    public final void drawBackground(Canvas canvas, Drawable drawable,
                                RectF rect, int alpha) {
        // Bounds and alpha are set on every call because the same Drawable objects are reused
        // across cells and keep whatever the previous cell left on them.
        drawable.setBounds(Preconditions.getDrawableBounds((int) rect.centerX(),
                (int) rect.centerY(), drawable));
        drawable.setAlpha(alpha);
        drawable.draw(canvas);
    }

    /**
     * 绘制日期数字
     *
     * @param canvas    画布
     * @param rect      绘制区域
     * @param date      日期
     * @param textColor 日期字体颜色
     * @param alpha     不透明度
     */
    public final void drawDayNumber(Canvas canvas, RectF rect, LocalDate date,
                               int textColor, int alpha) {

        // Every Paint property this text needs is set here, since drawLunarText and drawMarks
        // change typeface, size and colour on the same Paint.
        paint.setTypeface(typeface);
        paint.setColor(textColor);
        paint.setTextSize(PxUtils.dip2px(24));
        paint.setFakeBoldText(false);
        // setAlpha must come after setColor, because setColor replaces the alpha channel along
        // with the RGB value.
        paint.setAlpha(alpha);

        // The cell centre is the baseline, so the digits sit above the centre line. Horizontal
        // centring comes from the CENTER alignment set in the constructor.
        canvas.drawText("" + date.getDayOfMonth(), rect.centerX(), rect.centerY(), paint);
    }

    /**
     * 绘制农历
     *
     * @param canvas           画布
     * @param rect             日期绘制区域
     * @param date             日期
     * @param alpha            不透明度
     * @param isDrawSelectMark 是否为选中状态
     */
    public final void drawLunarText(Canvas canvas, RectF rect, LocalDate date, int alpha,
                               boolean isDrawSelectMark) {

        if (date == null) {
            return;
        }

        CalendarDate calendarDate = Preconditions.toCalendarDate(date);

        String dayString = "";
        // Resets to the default font so the custom typeface applies only to day numbers.
        // drawMarks, called next, inherits this default.
        paint.setTypeface(null);
        // The order of priority is lunar holiday, then solar term, then solar holiday, else the
        // plain lunar day, and null and zero-length strings both count as empty. Only the plain
        // lunar day follows isDrawSelectMark, so holiday and term names keep their own colours
        // even on selected today.
        if (!TextUtils.isEmpty(calendarDate.lunarHoliday)) {
            dayString = calendarDate.lunarHoliday;
            paint.setColor(holidayColor);
        } else if (!TextUtils.isEmpty(calendarDate.solarTerm)) {
            dayString = calendarDate.solarTerm;
            paint.setColor(solarTermColor);
        } else if (!TextUtils.isEmpty(calendarDate.solarHoliday)) {
            dayString = calendarDate.solarHoliday;
            paint.setColor(holidayColor);
        } else {
            dayString = calendarDate.lunar.lunarOnDrawStr;
            if (isDrawSelectMark) {
                paint.setColor(selectedTextColor);
            } else {
                paint.setColor(dateColor);
            }
        }
        paint.setTextSize(PxUtils.dip2px(13));
        paint.setFakeBoldText(false);
        paint.setAlpha(alpha);
        canvas.drawText(dayString, rect.centerX(), rect.centerY() + textYOffset, paint);
    }

    /**
     * Turns a wanted vertical centre into a baseline using the Paint's current font metrics. For
     * example, top -30 and bottom 8 give a height of 38, so baseY 100 returns 100 - 19 + 30 = 111
     * and the text spans 81 to 119, centred on 100. Set the text size before calling, because the
     * metrics depend on it.
     */
    public final float adjustBaseline(float baseY) {
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        float bottom = fontMetrics.bottom;
        float top = fontMetrics.top;
        float textHeight = bottom - top;
        return baseY - textHeight / 2 - top;
    }

    /**
     * 绘制标记items
     *
     * @param canvas    画布
     * @param rect      日期绘制区域
     * @param date      日期
     * @param workMark  工作日标记
     * @param restMark  休息标记
     * @param workColor 工作日标记字体颜色
     * @param restColor 休息标记字体颜色
     * @param alpha     不透明度
     */
    public final void drawMarks(Canvas canvas, RectF rect, LocalDate date,
                           Drawable workMark, Drawable restMark,
                           int workColor, int restColor, int alpha) {

        int x = (int)(rect.centerX() + markOffset);
        int y = (int)(rect.centerY() - markOffset);

        // Work dates are checked first, so a date in both lists gets only the work badge. Each
        // check is a linear scan using LocalDate equality.
        if (workDates.contains(date)) {

            // Without a drawable only the label is drawn. Otherwise the drawable goes first so the
            // label lands on top of it.
            if (workMark == null) {
                paint.setTextSize(PxUtils.dip2px(10));
                // The label's alpha comes from workColor itself, because setColor replaces the
                // Paint's alpha. The alpha argument reaches only the drawable.
                paint.setColor(workColor);
                canvas.drawText(StringDecoder.decode(""), x, adjustBaseline(y), paint);
            } else {
                workMark.setBounds(Preconditions.getDrawableBounds(x, y, workMark));
                workMark.setAlpha(alpha);
                workMark.draw(canvas);

                paint.setTextSize(PxUtils.dip2px(10));
                paint.setColor(workColor);
                canvas.drawText(StringDecoder.decode(""), x, adjustBaseline(y), paint);
            }

        } else if (restDates.contains(date)) {

            if (restMark == null) {
                paint.setTextSize(PxUtils.dip2px(10));
                paint.setColor(restColor);
                paint.setFakeBoldText(false);
                canvas.drawText(StringDecoder.decode(""), x, adjustBaseline(y), paint);
            } else {
                restMark.setBounds(Preconditions.getDrawableBounds(x, y, restMark));
                restMark.setAlpha(alpha);
                restMark.draw(canvas);

                paint.setTextSize(PxUtils.dip2px(10));
                paint.setColor(restColor);
                paint.setFakeBoldText(false);
                canvas.drawText(StringDecoder.decode(""), x, adjustBaseline(y), paint);
            }
        }
    }

}
