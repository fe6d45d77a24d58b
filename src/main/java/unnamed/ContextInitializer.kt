/*
 * Construction calls StringDecoder.decode once and keeps nothing from it.
 */
package unnamed

import android.content.Context

class ContextInitializer(context: Context) {
    init {
        StringDecoder.decode("")
    }
}
