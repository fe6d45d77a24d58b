package unnamed

/**
 * 智能提醒的一种天气类型：名称与类型值（1 空气质量，2 降雨，3 气温，4 全部）
 */
class NotifyTypeItem(val name: String, val type: Int)
