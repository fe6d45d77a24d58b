/*
 * Outer class whose inner placeholder class needs an outer instance.
 */
package unnamed

class TypeHolder {
    inner class Placeholder {
        constructor() {
        }
    }
}
