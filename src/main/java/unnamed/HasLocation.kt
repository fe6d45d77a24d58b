/*
 * Single nullable, read-only Location property for implementing types.
 */
package unnamed

interface HasLocation {
    val location: Location?
}
