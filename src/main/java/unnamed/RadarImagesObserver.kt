/*
 * LiveData observer for radar frames: it asks Glide to preload every frame image, then starts the
 * radar progress animation from the beginning.
 */
package unnamed

import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.obraren.weather.CityLocationActivity
import com.obraren.weather.R
import com.obraren.weather.model.bean.RadarImagesBean
import com.obraren.weather.view.ProgressView

/**
 * 雷达图到达：预先载入各帧，雷达进度条从头播放
 */
class RadarImagesObserver(val activity: CityLocationActivity) : Observer<List<RadarImagesBean>?> {

    override fun onChanged(images: List<RadarImagesBean>?) {
        // A null or empty list returns early and leaves the animation untouched.
        if (images.isNullOrEmpty()) return
        for (frame in images) {
            Glide.with(activity).load(frame.image).preload()
        }
        // The ?. chain skips the start when the view or its animator is absent.
        activity.findViewById<ProgressView>(R.id.progressview)?.progressAnimator?.start()
    }
}
