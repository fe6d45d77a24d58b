/*
 * A generic coroutine type that is at once a BaseCoroutine (given false), a Continuation and a
 * Decoder, created only through its protected constructor.
 */
package unnamed

class CoroutineBase<T> protected constructor() : BaseCoroutine(false), Continuation<T>, Decoder<T> {
}
