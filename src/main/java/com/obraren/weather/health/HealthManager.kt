/*
 * Defines a source-only int annotation that lists nine temperature climate levels, numbered 0 to 8
 * from hottest to coldest, inside an otherwise empty class. Lint uses the @IntDef list to flag any
 * int outside these constants wherever the annotation is applied.
 */
package com.obraren.weather.health

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

class HealthManager {

    /**
     * 气温气候类型类别
     */
    @IntDef(value = [TemperatureClimateType.EXTREMELY_HOT,
        TemperatureClimateType.REALLY_HOT,
        TemperatureClimateType.VARY_HOT,
        TemperatureClimateType.HOT,
        TemperatureClimateType.WARM,
        TemperatureClimateType.COOL,
        TemperatureClimateType.VARY_COOL,
        TemperatureClimateType.REALLY_COOL,
        TemperatureClimateType.EXTREMELY_COOL])
    /**
     * The annotation applies to type uses and is kept only in source, so none of it exists at
     * runtime.
     */
    @Target(AnnotationTarget.TYPE)
    @Retention(AnnotationRetention.SOURCE)
    annotation class TemperatureClimateType {
        companion object{
            const val EXTREMELY_HOT = 0
            const val REALLY_HOT = 1
            const val VARY_HOT = 2
            const val HOT = 3
            const val WARM = 4
            const val COOL = 5
            const val VARY_COOL = 6
            const val REALLY_COOL = 7
            const val EXTREMELY_COOL = 8
        }
    }
}
