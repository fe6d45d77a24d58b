/*
 * Loads every radar image as a bitmap by blocking on Glide futures. It then shows the bitmap at
 * the activity's currentIndex as a ground overlay stretched over bounds on the activity's map.
 * Because each get() blocks, run() has to execute off the main thread. Only the final handoff of
 * the bitmap list goes to the UI thread, through runOnUiThread.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.GroundOverlayOptions
import com.amap.api.maps.model.LatLngBounds
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.obraren.weather.CityLocationActivity
import com.obraren.weather.R
import com.obraren.weather.model.bean.RadarImagesBean
import java.util.ArrayList
import java.util.Objects
import java.util.concurrent.ExecutionException

/**
 * 加载雷达图片，并把当前图片作为图层添加到地图上
 */
class RadarOverlayTask(val activity: CityLocationActivity, val radarImages: List<RadarImagesBean>, val bounds: LatLngBounds) : Runnable {
    public override fun run() {
        val activity = activity
        val radarImages = radarImages
        val bounds = bounds
        val mode = CityLocationActivity.DEFAULT_FLAG
        Objects.requireNonNull(activity)
        val bitmaps = ArrayList<Bitmap>()
        run {
            var flag = 0
            val j = radarImages.size - 1
            // j is the last index; with an empty image list the loop body never runs.
            if (j >= 0) {
                while (true) {
                    // 联网请求是异步的，这里通过 get() 同步等待结果
                    val future = Glide.with(activity).asBitmap().load(radarImages[flag].image).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.RESOURCE).thumbnail(0.25f)
                            .submit()
                    // A failed or interrupted load is only logged, so bitmaps holds just the
                    // images that loaded, in request order.
                    try {
                        val bitmap = future.get()

                        //绘制图层（GroundOverlay）的背景图
                        bitmaps.add(bitmap)
                    } catch (e: ExecutionException) {
                        e.printStackTrace()
                    } catch (e: InterruptedException) {
                        e.printStackTrace()
                    }
                    // Pre-increment, then compare: with 3 images j is 2, and flag takes 0, 1 and 2
                    // before the loop stops.
                    if (++flag > j) {
                        break
                    }
                }
            }
        }

        val drawable: Drawable = BitmapDrawable(activity.resources, bitmaps[activity.currentIndex])
        // 通过弱引用取得 Activity 作为 Context
        val view = LayoutInflater.from(activity.selfRef?.get()).inflate(R.layout.layout_image, null, false)
        view.background = drawable //这里设置view背景图为图层的背景图
        // With a null map the safe call yields null, and groundOverlay is set to null.
        activity.groundOverlay = activity.map?.addGroundOverlay(GroundOverlayOptions()
                .anchor(0.5f, 0.5f)
                .transparency(0.1f)
                .image(BitmapDescriptorFactory.fromView(view))
                .positionFromBounds(bounds))
        // Hands the same bitmap list, together with the activity, to ev0 on the UI thread.
        activity.runOnUiThread(ev0(activity, bitmaps))
    }

}
