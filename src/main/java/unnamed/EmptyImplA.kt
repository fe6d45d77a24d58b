/*
 * Implements SettingsTrigger with no members of its own; it adds nothing.
 */
package unnamed

class EmptyImplA : SettingsTrigger {
}
