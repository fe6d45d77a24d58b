/*
 * Callback that, given a KotlinTypeRefiner, refines the TypeHolder's outer descriptor and returns
 * a type built from the result.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory;

public class LazyTypeMapper implements AdCallbackHolder {

    public LazyTypeMapper(TypeHolder typeholder){
        this.typeHolder = typeholder;
    }

    public final TypeHolder typeHolder;
    @Override
    public Object invoke(Object kotlinTypeRefiner) {
        KotlinTypeRefiner kotlinTypeRefiner1 = (KotlinTypeRefiner) kotlinTypeRefiner;
        ClassifierDescriptor maybeSpecialized =  kotlinTypeRefiner1.refineDescriptor(typeHolder.getOuter());
        RenderableKotlinType type ;
        // No refined descriptor: fall back to the type produced by the outer's default type
        // provider.
        if (maybeSpecialized == null){
            type = (RenderableKotlinType) typeHolder.getOuter().defaultTypeProvider.invoke();
        }else if (maybeSpecialized instanceof ScopeOwner){
            type = KotlinTypeFactory.o0O0Oo0((ScopeOwner)maybeSpecialized,TypeUtils.toProjections(maybeSpecialized.getTypeConstructor().getParameters()));
        }else if (maybeSpecialized instanceof ParameterizedDescriptor){
            type = TypeUtils.substitute(maybeSpecialized.getTypeConstructor().getDeclarationDescriptor(kotlinTypeRefiner1),((ParameterizedDescriptor) maybeSpecialized).getSubstitution(kotlinTypeRefiner1),this);
        }else {
            type = maybeSpecialized.getDefaultType();
        }
        return type;
    }
}
