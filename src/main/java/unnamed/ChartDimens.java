/*
 * Converts fixed dp sizes to pixels with AirQualityFormatter.dpToPx once, when the class is first
 * loaded. Every later read reuses those same pixel values.
 */
package unnamed;

/**
 * 温度计控件的尺寸（px）
 */
public final class ChartDimens {
    /** 汞柱底部圆球的半径 */
    public static final float mercuryRadius = AirQualityFormatter.dpToPx(22f);
    /** 每 10 度刻度的高度 */
    public static final float scaleStep = AirQualityFormatter.dpToPx(40f);
    /** 背景图底部到圆球中心的距离 */
    public static final float tipInset = AirQualityFormatter.dpToPx(30f);

    private ChartDimens() {
    }
}
