package unnamed

/**
 * 功能开关
 */
object FeatureFlags {
    /** 是否使用默认的协程调度器 */
    val useDefault = true
}
