package unnamed

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation

/**
 * 基础图片变换类
 */
abstract class BaseBitmapTransformation : BitmapTransformation()
