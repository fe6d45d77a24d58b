/*
 * Walks reflective Type objects, visiting each distinct non-null type at most once and dispatching
 * it by kind to a hook. Subclasses must implement the type-variable and wildcard hooks. They may
 * override the others and call visit again on nested types. The shared visitedTypes set stops
 * repeats and cycles.
 */
package unnamed;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.HashSet;
import java.util.Set;

public abstract class TypeCollector {

    /**
     * Holds every type that was dispatched without failing, or is still being dispatched.
     */
    public final Set<Type> visitedTypes = new HashSet<>();

    public final void visit(Type... types) {
        for (Type type : types) {
            // The type is added before dispatch, so a recursive visit of the same type, as with T
            // extends Comparable<T>, returns at once instead of looping.
            if (type != null && this.visitedTypes.add(type)) {
                try {
                    if (type instanceof TypeVariable) {
                        this.visitTypeVariable(((TypeVariable<?>) type));
                    } else if (type instanceof WildcardType) {
                        this.visitWildcardType(((WildcardType) type));
                    } else if (type instanceof ParameterizedType) {
                        this.visitParameterizedType(((ParameterizedType) type));
                    } else if (type instanceof Class) {
                        this.visitClass(((Class<?>) type));
                    } else if (type instanceof GenericArrayType) {
                        this.visitGenericArray(((GenericArrayType) type));
                    } else {
                        throw new AssertionError("Unknown type: " + type);
                    }
                } catch (Throwable e) {
                    // A failed type is removed so a later visit can try it again. The exception is
                    // then rethrown unchanged.
                    this.visitedTypes.remove(type);
                    throw e;
                }
            }
        }
    }

    public abstract void visitTypeVariable(TypeVariable<?> typeVariable);

    public abstract void visitWildcardType(WildcardType wildcardType);

    public void visitParameterizedType(ParameterizedType parameterizedType) {
    }

    public void visitClass(Class<?> clazz) {
    }

    public void visitGenericArray(GenericArrayType genericArrayType) {
    }
}
