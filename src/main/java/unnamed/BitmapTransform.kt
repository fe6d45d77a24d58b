package unnamed

import com.bumptech.glide.load.Key

class BitmapTransform : BaseBitmapTransformation() {
    companion object {
        const val VERSION = 0

        init {
            EncodedStrings.decode("")
            // The key bytes are computed here but not kept
            EncodedStrings.decode("").toByteArray(Key.CHARSET)
        }
    }
}
