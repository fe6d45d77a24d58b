/*
 * Holds the nullability report levels for JSR-305 annotations, migration annotations,
 * per-annotation overrides and jspecify, along with flags derived from them when the object is
 * created. The companion exposes a default level and a configuration in which every JSR-305 level
 * is IGNORE.
 */
package unnamed

import kotlin.jvm.JvmField
import kotlin.reflect.jvm.internal.impl.utils.`JavaTypeEnhancementState$description$2`
import kotlin.reflect.jvm.internal.impl.utils.ReportLevel

class TypeEnhancementConfig(
    val globalJsr305Level: ReportLevel,
    val migrationReportLevel: ReportLevel?,
    val userDefinedLevelForSpecificJsr305Annotation: Map<String, ReportLevel>,
    val ignoreNullabilityIssues: Boolean = true,
    val jspecifyReportLevel: ReportLevel = DEFAULT_REPORT_LEVEL
) {
    companion object {
        @JvmField
        val DEFAULT_REPORT_LEVEL: ReportLevel = ReportLevel.WARN

        init {
            TypeEnhancementConfig(
                globalJsr305Level = DEFAULT_REPORT_LEVEL,
                migrationReportLevel = null,
                userDefinedLevelForSpecificJsr305Annotation = emptyMap()
            )
        }

        /**
         * Only jspecifyReportLevel keeps its default of WARN, and isDefault is true for this
         * instance.
         */
        @JvmField
        val IGNORE_CONFIG: TypeEnhancementConfig = TypeEnhancementConfig(
            globalJsr305Level = ReportLevel.IGNORE,
            migrationReportLevel = ReportLevel.IGNORE,
            userDefinedLevelForSpecificJsr305Annotation = emptyMap()
        )

        init {
            TypeEnhancementConfig(
                globalJsr305Level = ReportLevel.STRICT,
                migrationReportLevel = ReportLevel.STRICT,
                userDefinedLevelForSpecificJsr305Annotation = emptyMap()
            )
        }
    }

    /**
     * Built through StatsTracker.lazy from this configuration.
     */
    val description: EnhancementDescription = StatsTracker.lazy(`JavaTypeEnhancementState$description$2`(this))

    /**
     * True only when both the global and the migration levels are IGNORE and there are no
     * per-annotation overrides.
     */
    val isDefault: Boolean = globalJsr305Level == ReportLevel.IGNORE && migrationReportLevel == ReportLevel.IGNORE && userDefinedLevelForSpecificJsr305Annotation.isEmpty()
    /**
     * True whenever isDefault is true, whatever the jspecify level, so IGNORE_CONFIG gives true;
     * otherwise it is true only when jspecify is IGNORE.
     */
    val isReportingEnabled: Boolean = isDefault || jspecifyReportLevel == ReportLevel.IGNORE
}
