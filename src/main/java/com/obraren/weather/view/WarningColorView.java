/*
 * A bar of four rounded segments in blue, yellow, orange and red. setLevel turns a level name into
 * an index through the drawable that WeatherResourceMapper picks for it. onDraw paints the
 * matching segment opaque and the others at low alpha.
 */
package com.obraren.weather.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.obraren.weather.R;

import unnamed.WeatherResourceMapper;

/**
 * 预警等级色条：蓝、黄、橙、红四段，当前预警等级那一段高亮，其余变淡
 */
public class WarningColorView extends View {

    public static final int[] LEVEL_COLORS = {
            Color.parseColor("#0690FF"),
            Color.parseColor("#FFC800"),
            Color.parseColor("#FF7B00"),
            Color.parseColor("#FE360F")
    };

    public Paint paint;
    /**
     * Reused for every segment, so drawing allocates nothing.
     */
    public RectF rect = new RectF();
    /**
     * 当前等级下标 0-3，-1 表示未知
     */
    public int levelIndex = -1;

    public WarningColorView(Context context) {
        this(context, null);
    }

    public WarningColorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WarningColorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * @param level 预警等级（颜色名），与 WeatherResourceMapper.getCicleDrawableByType 的取值相同
     */
    public void setLevel(String level) {
        int drawable = WeatherResourceMapper.getCicleDrawableByType(level);
        // The mapper's result is matched against the four circle drawables. Any other result,
        // including one for an unknown name, gives -1 and leaves all segments faded.
        if (drawable == R.drawable.cicle_solid_ff0690ff) {
            levelIndex = 0;
        } else if (drawable == R.drawable.cicle_solid_ffffc800) {
            levelIndex = 1;
        } else if (drawable == R.drawable.cicle_solid_ffff7b00) {
            levelIndex = 2;
        } else if (drawable == R.drawable.cicle_solid_fffe360f) {
            levelIndex = 3;
        } else {
            levelIndex = -1;
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float gap = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
        int count = LEVEL_COLORS.length;
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float bottom = getHeight() - getPaddingBottom();
        // Content width minus three gaps, split four ways. Example: 212 px wide, no padding and a
        // 4 px gap (2dp at density 2) give (212 - 12) / 4 = 50 px per segment.
        float segment = (getWidth() - getPaddingLeft() - getPaddingRight() - gap * (count - 1)) / count;
        // A radius of half the height makes each segment's ends fully round.
        float radius = (bottom - top) / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(LEVEL_COLORS[i]);
            // Must come after setColor, which also sets alpha from the color. 77 of 255 is about
            // 30% opacity.
            paint.setAlpha(i == levelIndex ? 255 : 77);
            rect.set(left, top, left + segment, bottom);
            canvas.drawRoundRect(rect, radius, radius, paint);
            left += segment + gap;
        }
    }
}
