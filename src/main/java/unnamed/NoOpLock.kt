/*
 * A Lockable whose lock and unlock do nothing, so it never blocks.
 */
package unnamed

internal object NoOpLock : Lockable {

    override fun lock() {

    }

    override fun unlock() {

    }
}
