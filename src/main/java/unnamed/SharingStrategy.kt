/*
 * Describes how sharing is commanded from a subscription count, turning an observable Int into a
 * flow of sharing commands. A nested Policies holder offers a shared instance plus lazy and eager
 * strategies.
 */
package unnamed

import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.StartedLazily

interface SharingStrategy {
    fun command(subscriptionCount: ObservableValue<Int>): ValueFlow<SharingCommand>

    public class Policies {
        companion object {
            @JvmField
            val instance = Policies()

            @JvmField
            val lazy: SharingStrategy = StartedLazily()

            @JvmField
            val eager: SharingStrategy =
                EagerSharingStrategy()
        }
    }

    companion object {
        @JvmField
        val DEFAULT: Policies = Policies.instance
    }
}
