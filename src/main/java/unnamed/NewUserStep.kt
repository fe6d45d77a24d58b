package unnamed

import android.content.Context

/**
 * 新用户引导中的一步（如：添加天气桌面小组件）
 */
class NewUserStep(val context: Context)
