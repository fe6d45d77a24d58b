/*
 * Exposes three boolean flags. The nested Disabled variant answers false to all three, and NONE
 * holds one shared instance of it.
 */
package unnamed

interface FlagProvider {
    fun isEnabled(): Boolean

    fun isVisible(): Boolean

    fun isSelected(): Boolean

    class Disabled : FlagProvider {
        companion object {
            @JvmField
            val NONE: FlagProvider.Disabled = FlagProvider.Disabled()
        }

        override fun isEnabled(): Boolean {
            return false
        }

        override fun isVisible(): Boolean {
            return false
        }

        override fun isSelected(): Boolean {
            return false
        }
    }
}
