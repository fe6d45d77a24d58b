/*
 * Wraps a reflective constructor or method as a GenericDeclaration on top of
 * AccessibleMemberWrapper, typed by declaring class T and result type R. ConstructorElement
 * reports the declaring class's type variables followed by the constructor's own, while
 * MethodElement reports only the method's. Each subclass keeps its Constructor or Method in a
 * field, next to the member it passes to the superclass.
 */
package unnamed;

import com.google.common.annotations.Beta;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Constructor;
import java.lang.reflect.GenericDeclaration;
import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.lang.reflect.TypeVariable;

@Beta
public abstract class InvokableElement<T, R> extends AccessibleMemberWrapper
        implements GenericDeclaration
{
    public <M extends AccessibleObject & Member> InvokableElement(M member)
    {
        super(member);
    }

    @Override
    public final Class<? super T> getDeclaringClass()
    {
        // The cast is unchecked, so T is not verified against the member's real declaring class.
        return (Class<? super T>) super.getDeclaringClass();
    }

    /**
     * 基于 {@code Constructor} 的实现。
     */
    public static class ConstructorElement<T> extends InvokableElement<T, T>
    {
        public final Constructor<?> constructor;

        public ConstructorElement(Constructor<?> constructor)
        {
            super(constructor);
            this.constructor = constructor;
        }

        @Override
        public final TypeVariable<?>[] getTypeParameters()
        {
            Class<?> declaringClass = getDeclaringClass();
            TypeVariable<?>[] declaredByClass = declaringClass.getTypeParameters();
            TypeVariable<?>[] declaredByConstructor = constructor.getTypeParameters();
            // Class variables come first, then the constructor's own. For example, class Box<T>
            // with constructor <U> Box(U u) gives [T, U].
            TypeVariable<?>[] result =
                    new TypeVariable<?>[declaredByClass.length + declaredByConstructor.length];
            System.arraycopy(declaredByClass, 0, result, 0, declaredByClass.length);
            System.arraycopy(
                    declaredByConstructor, 0, result, declaredByClass.length, declaredByConstructor.length);
            return result;
        }

    }

    /** 基于 {@code Method} 的实现。 */
    public static class MethodElement<T> extends InvokableElement<T, Object>
    {
        public final Method method;

        public MethodElement(Method method)
        {
            super(method);
            this.method = method;
        }

        @Override
        public final TypeVariable<?>[] getTypeParameters()
        {
            return method.getTypeParameters();
        }

    }
}
