/*
 * Coroutine context element carrying one mutable flag, looked up through its companion key.
 */
package unnamed

class FlagContextElement : AbstractCoroutineContextElement(Flag) {
    @JvmField
    var enabled: Boolean = false

    companion object Flag : CoroutineContext2.Key2<FlagContextElement>
}
