/*
 * Subclass of BaseCityAdapter that adds nothing, inheriting all behaviour unchanged.
 */
package unnamed

open class EmptyBaseSubclass : BaseCityAdapter(){
}
