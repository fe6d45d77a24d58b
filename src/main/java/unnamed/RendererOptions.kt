/*
 * Immutable set of renderer flags with optional linked option sets, plus three shared presets.
 */
package unnamed

import kotlin.jvm.JvmField

/**
 * overrideOptions and derivedOptions default to the fallback argument, so SHORT_OPTIONS also gets
 * DEFAULT for both.
 */
class RendererOptions(
    val withModifiers: Boolean = true,
    val includeDefinitions: Boolean = true,
    val includeAnnotations: Boolean = false,
    val withDefaultValues: Boolean = false,
    val verbose: Boolean = false,
    val fallback: RendererOptions? = null,
    val useAlternative: Boolean = true,
    val overrideOptions: RendererOptions? = fallback,
    val derivedOptions: RendererOptions? = fallback,
    val debugMode: Boolean = false
) {

    companion object {
        @JvmField
        val DEFAULT = RendererOptions()

        @JvmField
        val DEBUG_OPTIONS = RendererOptions(
            debugMode = true
        )

        /**
         * Turns off modifiers and definitions, and falls back to DEFAULT.
         */
        @JvmField
        val SHORT_OPTIONS = RendererOptions(
            withModifiers = false,
            includeDefinitions = false,
            fallback = DEFAULT
        )
    }
}
