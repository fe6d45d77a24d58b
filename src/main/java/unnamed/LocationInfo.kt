package unnamed

/**
 * 穿衣指南当前显示的城市：城市名和城市编码
 */
data class LocationInfo(var cityName: String?, var cityCode: String?)
