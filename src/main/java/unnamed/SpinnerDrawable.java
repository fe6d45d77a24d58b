/*
 * 转圈圈：绘制十二段从中心放射的胶囊形，透明度逐段递增，并由无限重复的 ValueAnimator 驱动，以 30 度为一步转动。draw 按尺寸缓存胶囊路径；start
 * 把自身注册为更新监听器，每次更新把动画值对齐到 30 的倍数后重绘。
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;

/**
 * @description: 转圈圈的滚动效果
 */
public class SpinnerDrawable extends GrayDrawable implements Animatable, ValueAnimator.AnimatorUpdateListener {

    /**
     * dotsPath 所对应的尺寸；bounds 与之不同时 draw 会重建路径。
     */
    public int lastWidth = 0;
    public int lastHeight = 0;
    public Path dotsPath;

    public int mRotation = 0;

    public SpinnerDrawable() {
        dotsPath = new Path();
        // 在 10 秒内从 30 增到 3600，即每秒转一圈、共十圈；重复次数 -1 表示无限重复，RESTART 表示每轮从头开始。
        animator = ValueAnimator.ofInt(30, 360 * 10);
        animator.setDuration(10000);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(-1);
        animator.setRepeatMode(ValueAnimator.RESTART);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        int width = bounds.width();
        int height = bounds.height();

        // 胶囊半宽为宽度的二十分之一，最少 1 像素；例如宽 100 时为 5。
        int dotCenterRadius = Math.max(1, width / 20);

        if (lastWidth != width || lastHeight != height) {
            dotsPath.reset();
            // 一段胶囊由两个端圆（圆心 x 分别为 width - r 和 width - 5r，均在垂直中线上）加一个高 2r 的矩形组成；宽 100 时横跨 x 70 到
            // 100。
            dotsPath.addCircle(width - dotCenterRadius, height / 2, dotCenterRadius, Path.Direction.CW);
            dotsPath.addRect(width - dotCenterRadius * 5, height / 2 - dotCenterRadius, width - dotCenterRadius, height / 2 + dotCenterRadius, Path.Direction.CW);
            dotsPath.addCircle(width - dotCenterRadius * 5, height / 2, dotCenterRadius, Path.Direction.CW);

            lastWidth = width;
            lastHeight = height;
        }

        canvas.save();
        //绕中心旋转到当前角度
        canvas.rotate(mRotation, width / 2, height / 2);
        //画12个小圆段
        for (int i = 0; i < 12; i++) {
            // 透明度从 85 起每段加 17，后面的段更不透明。
            paint.setAlpha((i + 5) * 17);
            // 每段绘制前先旋转，旋转角度逐段累积 30 度，十二段合起来铺满 360 度。
            canvas.rotate(30, width / 2, height / 2);
            canvas.drawPath(dotsPath, paint);
        }
        canvas.restore();
    }

    //动画
    public ValueAnimator animator;

    @Override
    public void start() {
        // 仅在未运行时注册，避免运行中重复添加监听器。
        if (!animator.isRunning()) {
            animator.addUpdateListener(this);
            animator.start();
        }
    }

    @Override
    public void stop() {
        if (animator.isRunning()) {
            // 移除更新监听器后不再重绘；下次 start 会重新添加。
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator.cancel();
        }
    }

    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // 整数除法向下对齐到 30 的倍数，例如 95 变为 90，所以转圈是一段一段跳着走的。
        mRotation = (int) animation.getAnimatedValue() / 30 * 30;
        invalidateSelf();
    }
}
