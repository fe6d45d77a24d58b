/*
 * Combines CoroutineScope and SendChannel in one type and also exposes a SendChannel property
 * named channel.
 */
package unnamed

import kotlinx.coroutines.ExperimentalCoroutinesApi

@ExperimentalCoroutinesApi
interface ChannelHolder<E> : CoroutineScope, SendChannel<E> {

    val channel: SendChannel<E>

}
