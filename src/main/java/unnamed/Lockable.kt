/*
 * An interface with lock and unlock operations plus a shared initial value of zero.
 */
package unnamed

interface Lockable {
    fun lock()
    fun unlock()


    companion object {
        val initialValue: Int = 0
    }
}
