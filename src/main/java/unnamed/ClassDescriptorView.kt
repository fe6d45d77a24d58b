/*
 * Read-only view of a class declaration, exposing its name, members, constructors, type
 * parameters, supertypes, nesting and class-kind flags.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.load.java.structure.LightClassOriginKind

interface ClassDescriptorView : DeclarationDescriptor2, Descriptor, GenericClassDescriptor {
    val fqName: FqName?

    val declaredMemberTypes: Collection<MemberTypeDescriptor>

    val functions: Collection<FunctionDescriptor>

    /**
     * Sealed subclasses are given as types, not as class views.
     */
    val sealedSubclasses: Collection<KotlinType2>

    val constructors: Collection<ConstructorDescriptor>

    val typeParameters2: Collection<TypeParameterDescriptor>

    val supertypes: Collection<KotlinType2>

    /**
     * The enclosing class is given as another view of the same kind, so nesting can be walked
     * upward.
     */
    val outerClass: ClassDescriptorView?

    val originKind: LightClassOriginKind?

    val isCompanionObject: Boolean

    val isFun: Boolean

    val isValue: Boolean

    val isExpect: Boolean

    val isData: Boolean

    val isSealed: Boolean

    val nestedClasses: Collection<ItemProvider>
}
