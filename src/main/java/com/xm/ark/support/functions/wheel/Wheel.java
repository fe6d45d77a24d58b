/*
 * A custom view that draws the lottery wheel: a background frame bitmap and one gift image per
 * sector, each turned to face outward. setWheelImages, on its first call only, records the URLs,
 * sets the sector angle and starts the image loads. Each load stores its bitmap and asks for a
 * redraw. onDraw lazily builds a rotated copy and a target rectangle for each loaded image, keyed
 * by index. startLottery animates a decoded property from currentAngle to the chosen sector plus 5
 * to 9 full turns, then calls the IWheelStopListener. destroy recycles the bitmaps and nulls the
 * collections.
 */
package com.xm.ark.support.functions.wheel;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.xm.ark.base.net.imageLoader.ImageOptionUtils;
import com.xm.ark.support.R;
import com.xm.ark.support.functions.wheel.common.IWheelStopListener;
import com.xm.ark.support.functions.wheel.data.WheelDataBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import unnamed.ImageLoadListener;
import unnamed.ImageLoader;
import unnamed.StringDecoder;

/**
 * @Description 转盘
 */

public class Wheel extends View {
    /**
     * 转盘领奖图列表
     */
    public List<String> imageUrls;
    /**
     * 已加载过的图
     */
    public Map<String, Bitmap> loadedBitmaps;

    /**
     * Keyed by the sector index as a string; an entry exists only once that index's source image
     * has loaded and been rotated.
     */
    public Map<String, Bitmap> rotatedBitmaps;
    /**
     * Same keys as rotatedBitmaps; holds the square each rotated gift is drawn into.
     */
    public Map<String, RectF> rotatedRects;
    /**
     * 转盘旋转动画
     */
    public ObjectAnimator rotateAnimator;
    /**
     * Must be set through initParams before a spin ends, since the end callback calls it without a
     * null check.
     */
    public IWheelStopListener stopListener;

    /**
     * 画笔
     */
    public Paint paint;

    /**
     * 转盘的尺寸
     */
    public float wheelSize;

    /** 转盘动画绘制区域 **/
    public RectF wheelRect;

    /** 转盘中线框的对象 **/
    public Bitmap bgLineBitmap;

    /**
     * 转盘区域半径
     */
    public float giftDistance;
    /**
     * 领奖区大小
     */
    public int giftSize;

    /**
     * 转盘分格角度大小
     */
    public int sectorAngle;

    /**
     * 转盘初始偏转角
     */
    public int startOffset;

    /**
     * 当前停留的位置
     */
    public int currentAngle = 0;

    public Wheel(Context context) {
        this(context, null);
    }

    public Wheel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Wheel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getContext().getResources().getDisplayMetrics().density;
        //变量初始化
        giftDistance = getContext().getResources().getDimensionPixelSize(R.dimen.sceneadsdk_wheel_gift_distance);
        giftSize = getContext().getResources().getDimensionPixelSize(R.dimen.sceneadsdk_wheel_gift_size);
        paint = new Paint();

        imageUrls = new ArrayList<>();
        loadedBitmaps = new HashMap<>();
        rotatedBitmaps = new HashMap<>();
        rotatedRects = new HashMap<>();
    }

    /**
     * 去除回收bitmap
     */
    public void destroy() {

        //清空imageUrls
        if(imageUrls != null){
            // With the collections nulled, onDraw returns early and late load callbacks skip
            // storing. A later setWheelImages call would throw, because it reads imageUrls without
            // a null check.
            imageUrls.clear();
            imageUrls = null;
        }

        //去除loadedBitmaps中的图片
        if(loadedBitmaps != null){
            for (Map.Entry<String, Bitmap> entry : loadedBitmaps.entrySet()) {
                final Bitmap bitmap = entry.getValue();

                if(bitmap != null){
                    // Recycled bitmaps are skipped by the isRecycled checks in onDraw.
                    bitmap.recycle();
                }
            }
            loadedBitmaps.clear();
            loadedBitmaps = null;
        }

        //去除rotatedBitmaps中的图片
        if(rotatedBitmaps != null){
            for (Map.Entry<String, Bitmap> entry : rotatedBitmaps.entrySet()) {
                final Bitmap bitmap = entry.getValue();

                if(bitmap != null){
                    bitmap.recycle();
                }
            }
            rotatedBitmaps.clear();
            rotatedBitmaps = null;
        }

        if(rotatedRects != null){
            rotatedRects.clear();
            rotatedRects = null;
        }
    }

    public void initParams(IWheelStopListener stopListener) {
        this.stopListener = stopListener;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Nothing is drawn until setWheelImages has supplied URLs, and nothing after destroy.
        if (imageUrls == null || imageUrls.isEmpty()) {
            return;
        }
        
        //绘制背景框
        canvas.drawBitmap(bgLineBitmap, null, wheelRect, paint);

        // 画図
        int startAngle = sectorAngle;

        // The build pass runs only while some index lacks a rotated bitmap. Images that load later
        // are filled in on the redraw their load callback requests.
        if (rotatedBitmaps.size() != imageUrls.size()) {

            // Example with 6 sectors: startAngle is 60, so angle starts at -120 and the first gift
            // centre is at -120 + 30 = -90 degrees, straight up. Later gifts sit at -30, 30 and so
            // on, clockwise. Integer division drops halves; 7 sectors give 51 and 25.
            int angle = -(startAngle / 2 + 90);

            for (int i = 0; i < imageUrls.size(); i++) {
                //若未初始化图片
                if (rotatedBitmaps.get(String.valueOf(i)) == null) {
                    float startAngleFloat = angle + startAngle / 2;
                    //y轴方向偏移
                    float gy = (float) (Math.sin(startAngleFloat / 360f * Math.PI * 2) * giftDistance);
                    //x轴方向偏移
                    float gx = (float) (Math.cos(startAngleFloat / 360f * Math.PI * 2) * giftDistance);

                    //旋转后图片的外接宽度
                    float widthLength = (float) ((Math.abs(Math.cos(startAngleFloat / 360f * Math.PI * 2)) + Math.abs(Math.sin(startAngleFloat / 360f * Math.PI * 2))) * (double) (giftSize * 2));
                    // This simplifies to widthLength / 4. At -90 degrees it is giftSize / 2, so
                    // the square is giftSize wide; at -45 degrees it grows to about 0.71 *
                    // giftSize, leaving room for the rotated corners.
                    float halfSize = ((widthLength - giftSize * 2) / 2f + giftSize) / 2f;

                    // 图片绘制区域
                    RectF rect = new RectF(wheelSize / 2 + gx - halfSize, wheelSize / 2 + gy - halfSize,
                            wheelSize / 2 + gx + halfSize, wheelSize / 2 + gy + halfSize);

                    Matrix m = new Matrix();
                    // Adding 90 makes the gift at -90 degrees unrotated, so each image's top
                    // points away from the centre.
                    m.postRotate(startAngleFloat  + 90);

                    // angle advances in both branches, so each index keeps its own sector whether
                    // or not its bitmap was built on this pass.
                    angle += startAngle;

                    String url = imageUrls.get(i);
                    if (url != null) {
                        Bitmap bmp = loadedBitmaps.get(url);
                        // An image that is not loaded yet, or was recycled, leaves its index empty
                        // so that a later draw retries it.
                        if (bmp != null && !bmp.isRecycled()) {
                            Bitmap rBmp = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), m, true);
                            rotatedBitmaps.put(String.valueOf(i), rBmp);
                            rotatedRects.put(String.valueOf(i), rect);
                        }
                    }
                } else {
                    angle += startAngle;
                }
            }
        }

        //绘制每个已旋转的图片
        for (int posit = 0; posit < imageUrls.size(); posit++) {
            // A gift is drawn only when its rotated bitmap is live and its rectangle exists.
            if (rotatedBitmaps.get(String.valueOf(posit)) != null && !rotatedBitmaps.get(String.valueOf(posit)).isRecycled() && rotatedRects.get(String.valueOf(posit)) != null) {
                canvas.drawBitmap(rotatedBitmaps.get(String.valueOf(posit)), null, rotatedRects.get(String.valueOf(posit)), paint);
            }
        }

    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // The wheel is laid out as a width by width square from the top-left corner; the height is
        // not used.
        wheelSize = w;
        wheelRect = new RectF(0, 0, wheelSize, wheelSize);
        bgLineBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.scene_ad_sdk__wheel_bg_line);

    }

    public void setWheelImages(List<WheelDataBean.Configs> wheelPos) {
        //未赋值imageUrl时，初始化
        if (imageUrls.isEmpty()) {
            //获取转盘的初始偏转角,从图片上左右两边线框中间开始
            sectorAngle = 360 / wheelPos.size();
            startOffset = -(sectorAngle / 2 + 90);
            //获取图片的url
            for (int i = 0; i < wheelPos.size(); i++) {
                String url = wheelPos.get(i).getImg();
                imageUrls.add(url);
                ImageLoader.getInstance().loadImage(url,
                        ImageOptionUtils.getDefaultOption(), new ImageLoadListener() {
                            @Override
                            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                                if (loadedBitmaps != null) {
                                    // The bitmap is stored under the URI the loader reports.
                                    // postInvalidate can be called from any thread to request a
                                    // redraw.
                                    loadedBitmaps.put(imageUri, loadedImage);
                                    postInvalidate();
                                }
                            }
                        });
            }
        }
    }

    public void startLottery(int selectedItem) {
        // The sector count is the number of image URLs, so setWheelImages must have run first.
        startRotate(imageUrls.size(), selectedItem);
    }

    public void startRotate(int number, int selectedItem) {
        Random random = new Random();
        //设置旋转的位置
        int loca = (number - selectedItem) * (360 / number);
        //增加旋转圈数
        int roundAngle = (random.nextInt(5) + 5) * 360;

        rotateAnimator = ObjectAnimator.ofFloat(this, StringDecoder.decode(""),
                currentAngle, loca + roundAngle);

        // Only loca is kept, without the extra turns. The end value, such as 240 + 7 * 360 = 2760,
        // equals 240 modulo 360, so the next spin starts where this one appeared to stop.
        currentAngle = loca;

        // The spin lasts 5 seconds and accelerates then decelerates, so it eases in and out.
        rotateAnimator.setDuration(5 * 1000);
        AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();
        rotateAnimator.setInterpolator(interpolator);

        rotateAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

            }
        });

        rotateAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The listener fires only after the animator has reached its end value.
                stopListener.wheelRunStop();
            }
        });
        rotateAnimator.start();
    }
}
