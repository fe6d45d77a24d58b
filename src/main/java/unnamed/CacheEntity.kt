package unnamed

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 智能提醒订阅的城市（表 CacheEntity）：城市编码、城市名、提醒类型，以及缓存的15天预报 JSON
 */
@Entity
data class CacheEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Int?,
    var cityCode: String,
    var cityName: String,
    var type: Int
) {
    /** 缓存的15天预报（JSON），没有时为 null */
    var dataString: String? = null
}
