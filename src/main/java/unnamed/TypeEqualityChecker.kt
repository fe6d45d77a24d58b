/*
 * Contract for deciding whether two substitution-base types count as equal.
 */
package unnamed

interface TypeEqualityChecker {
    fun equalTypes(typeSubstitutionBase: TypeSubstitutionBase, typeSubstitutionBase2: TypeSubstitutionBase): Boolean
}
