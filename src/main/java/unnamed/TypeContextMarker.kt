/*
 * Declares no members of its own; it only extends TypeSubstitutionBase.
 */
package unnamed

interface TypeContextMarker : TypeSubstitutionBase
