/*
 * Wraps one reflective object that is both an AccessibleObject and a Member. Annotation and
 * accessibility queries go through the AccessibleObject view, and name, modifier, declaring-class
 * and synthetic queries go through the Member view. The constructor stores the same reference in
 * both fields, so the two views always describe one element. Equality compares the declaring-class
 * TypeToken and the wrapped member, while the hash uses only the member.
 */
package unnamed;

import com.google.common.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Member;
import java.util.Objects;

/**
 * Delegates to an object that is both an {@link AccessibleObject} and a {@link Member}.
 */
public class ElementBase extends AccessibleObject
    implements Member {
  public final AccessibleObject accessibleObject;
  public final Member member;

  /**
   * The intersection bound means callers pass something like a Field, Method or Constructor. A
   * null argument throws NullPointerException here, before either field is set.
   */
  public <M extends AccessibleObject & Member> ElementBase(M member) {
    Objects.requireNonNull(member);
    this.accessibleObject = member;
    this.member = member;
  }

  @Override
  public final <A extends Annotation> A getAnnotation(Class<A> annotationType) {
    return accessibleObject.getAnnotation(annotationType);
  }

  @Override
  public final Annotation[] getAnnotations() {
    return accessibleObject.getAnnotations();
  }

  @Override
  public final Annotation[] getDeclaredAnnotations() {
    return accessibleObject.getDeclaredAnnotations();
  }

  @Override public Class<?> getDeclaringClass() {
    return member.getDeclaringClass();
  }

  @Override
  public final int getModifiers() {
    return member.getModifiers();
  }

  @Override
  public final String getName() {
    return member.getName();
  }

  @Override
  public final boolean isAccessible() {
    return accessibleObject.isAccessible();
  }

  @Override
  public final boolean isAnnotationPresent(Class<? extends Annotation> annotationType) {
    return accessibleObject.isAnnotationPresent(annotationType);
  }

  @Override
  public final boolean isSynthetic() {
    return member.isSynthetic();
  }

  @Override
  public final void setAccessible(boolean flag) throws SecurityException {
    accessibleObject.setAccessible(flag);
  }

  @Override
  public String toString() {
    return member.toString();
  }

  @Override
  public boolean equals(Object obj) {
    if (obj instanceof ElementBase) {
      ElementBase that = (ElementBase) obj;
      // getTypeToken is not final, so a subclass can narrow equality by overriding it. Equal
      // ElementBase objects always have equal members and therefore equal hashes, which keeps
      // hashCode consistent with equals.
      return this.getTypeToken().equals(that.getTypeToken())
          && this.member.equals(that.member);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return member.hashCode();
  }

  public TypeToken<?> getTypeToken() {
    return TypeToken.of(getDeclaringClass());
  }
}
