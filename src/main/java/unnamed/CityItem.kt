package unnamed

/**
 * 智能提醒可选的城市：城市名、城市编码、是否选中
 */
data class CityItem(val name: String, val code: String, var selected: Boolean)
