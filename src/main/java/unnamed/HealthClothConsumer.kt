/*
 * An RxJava consumer that ignores its item and invokes the fragment's finishCallback when one is
 * set.
 */
package unnamed

import com.obraren.weather.health.HealthWearClothFragment
import io.reactivex.functions.Consumer

class HealthClothConsumer(val fragment: HealthWearClothFragment) : Consumer<Any?> {
    override fun accept(o: Any?) {
        fragment.finishCallback?.invoke()
    }
}
