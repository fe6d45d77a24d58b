/*
 * Minimal Kotlin-reflection class descriptor with fixed answers. It is never inline, data,
 * expect/actual, companion, inner, fun or value class, and it has no type parameters, sealed
 * subclasses or primary constructor. Modality, kind and supertypes are fixed at construction. The
 * member scope, constructor set and companion are filled in afterwards by initialize(), which must
 * run before getUnsubstitutedMemberScope or getConstructors, or those getters throw
 * IllegalStateException. Every @NotNull check routes through $$$reportNull$$$0, which turns a
 * numeric code into a formatted message and exception.
 */
package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind;
import kotlin.reflect.jvm.internal.impl.descriptors.Modality;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class StubClassDescriptor extends ClassDescriptorBase {

  /**
   * Set once in the constructor. getModality checks it with code 16.
   */
  public final Modality modality;
  public final ClassKind kind;
  /**
   * Built once in the constructor from the supertypes and an empty type-parameter list.
   */
  public final TypeConstructorDescriptor typeConstructor;

  /**
   * These three fields stay null until initialize() runs.
   */
  public Set<ClassDescriptorRef> constructors;
  public ClassDescriptorRef companionObject;
  public MemberScope memberScope;

  public StubClassDescriptor(
      @NotNull DeclarationDescriptor3 containingDeclaration,
      @NotNull JvmName name,
      @NotNull Modality modality,
      @NotNull ClassKind kind,
      @NotNull Collection<AbstractType> supertypes,
      @NotNull SourceElement source,
      boolean isExternal,
      @NotNull StorageManager storageManager
      ) {
    // The superclass receives the storage manager, owner, name, source and external flag. Only
    // modality and kind are stored here.
    super(storageManager, containingDeclaration, name, source, isExternal);
    this.modality = modality;
    this.kind = kind;

    // The empty type-parameter list matches getDeclaredTypeParameters, which also returns an empty
    // list.
    this.typeConstructor = new ClassTypeConstructor(this, Collections.<TypeParameterDescriptor>emptyList(), supertypes, storageManager);
  }

  /**
   * Must be called once before the scope or constructor getters are used. It overwrites any
   * earlier values.
   */
  public final void initialize(@NotNull MemberScope memberScope,
                          @NotNull Set<ClassDescriptorRef> constructors,
                          @Nullable ClassDescriptorRef companionObject) {
    // Only the constructor set is null-checked, with code 8. A null memberScope or companionObject
    // is stored as given.
    if (constructors == null) $$$reportNull$$$0(8);
    this.memberScope = memberScope;
    this.constructors = constructors;
    this.companionObject = companionObject;
  }

  @NotNull
  @Override
  public MemberScope getUnsubstitutedMemberScope(@NotNull KotlinTypeRefiner kotlinTypeRefiner) {
    // Code 12 rejects a null refiner argument. The refiner is not otherwise used, because the same
    // stored scope is returned for any refiner.
    if (kotlinTypeRefiner == null) $$$reportNull$$$0(12);
    MemberScope scope = memberScope;
    // Null here means initialize() has not run, and code 13 throws IllegalStateException.
    if (scope == null) {
      $$$reportNull$$$0(13);
    }
    return scope;
  }

  @NotNull
  @Override
  public MemberScope getStaticScope() {
    // Returns the same static member on every call, regardless of this descriptor's state.
    return MemberScope.o0O0o0oO.o0O0Oo0;
  }

  @NotNull
  @Override
  public ClassKind getKind() {
    ClassKind kind = this.kind;
    if (kind == null) {
      $$$reportNull$$$0(15);
    }
    return kind;
  }

  @NotNull
  @Override
  public Modality getModality() {
    Modality modality = this.modality;
    if (modality == null) {
      $$$reportNull$$$0(16);
    }
    return modality;
  }

  @Override
  public boolean isExpect() {
    return false;
  }

  @NotNull
  @Override
  public DescriptorVisibility getVisibility() {
    DescriptorVisibility visibility = DescriptorVisibilities.DEFAULT_VISIBILITY;
    if (visibility == null) {
      $$$reportNull$$$0(17);
    }
    return visibility;
  }

  @Override
  public boolean isInline() {
    return false;
  }

  @Override
  public boolean isData() {
    return false;
  }

  @Override
  public boolean isActual() {
    return false;
  }

  @NotNull
  @Override
  public List<TypeParameterDescriptor> getDeclaredTypeParameters() {
    List<TypeParameterDescriptor> list = Collections.emptyList();
    if (list == null) {
      $$$reportNull$$$0(18);
    }
    return list;
  }

  @NotNull
  @Override
  public Collection<ClassDescriptor> getSealedSubclasses() {
    List<ClassDescriptor> list = Collections.emptyList();
    if (list == null) {
      $$$reportNull$$$0(19);
    }
    return list;
  }

  @Override
  public ClassDescriptorRef getCompanionObjectDescriptor() {
    // May be null, either before initialize() or when it was given no companion.
    return companionObject;
  }

  @Override
  public boolean isCompanion() {
    return false;
  }

  @Override
  public boolean isInner() {
    return false;
  }

  @Override
  public boolean isFun() {
    return false;
  }

  @Override
  public boolean isValue() {
    return false;
  }

  @NotNull
  @Override
  public Collection<ClassDescriptorRef> getConstructors() {
    // Returns the stored set itself. Code 11 throws if initialize() has not supplied one.
    Set<ClassDescriptorRef> set = constructors;
    if (set == null) {
      $$$reportNull$$$0(11);
    }
    return set;
  }

  @Nullable
  @Override
  public ClassDescriptor getPrimaryConstructor() {
    return null;
  }

  @NotNull
  @Override
  public Annotations getAnnotations() {
    // Throws NullPointerException if the companion is null, before DEFAULT is read.
    Objects.requireNonNull(Annotations.COMPANION);
    Annotations annotations = Annotations.Companion.DEFAULT;
    if (annotations == null) {
      $$$reportNull$$$0(9);
    }
    return annotations;
  }

  @NotNull
  @Override
  public TypeConstructorDescriptor getTypeConstructor() {
    TypeConstructorDescriptor descriptor = typeConstructor;
    if (descriptor == null) {
      $$$reportNull$$$0(10);
    }
    return descriptor;
  }

  @Override
  public String toString() {
    // Yields "class " followed by the descriptor's name.
    return AdLogFormatter.newStringBuilder("class ").append(getName()).toString();
  }

  public static void $$$reportNull$$$0(int n) {
    String string = n != 9 && n != 10 && n != 11 && n != 13 && n != 14 && n != 15 && n != 16 && n != 17 && n != 18 && n != 19 ? "Argument for @NotNull parameter '%s' of %s.%s must not be null" : "@NotNull method %s.%s must not return null";
    int n3 = n != 9 && n != 10 && n != 11 && n != 13 && n != 14 && n != 15 && n != 16 && n != 17 && n != 18 && n != 19 ? 3 : 2;
    Object[] arrobject = new Object[n3];
    // The first slot names the parameter for argument codes 0-8 and 12, with default covering 0,
    // or the class path for return codes. The second slot names the method for return codes and
    // the class path otherwise.
    switch (n) {
      default: {
        arrobject[0] = "containingDeclaration";
        break;
      }
      case 8: {
        arrobject[0] = "constructors";
        break;
      }
      case 1: {
        arrobject[0] = "name";
        break;
      }
      case 6: {
        arrobject[0] = "storageManager";
        break;
      }
      case 3: {
        arrobject[0] = "kind";
        break;
      }
      case 4: {
        arrobject[0] = "supertypes";
        break;
      }
      case 5: {
        arrobject[0] = "source";
        break;
      }
      case 2: {
        arrobject[0] = "modality";
        break;
      }
      case 9: 
      case 10: 
      case 11: 
      case 13: 
      case 14: 
      case 15: 
      case 16: 
      case 17: 
      case 18: 
      case 19: {
        arrobject[0] = "kotlin/reflect/jvm/internal/impl/descriptors/impl/ClassDescriptorImpl";
        break;
      }
      case 7: {
        arrobject[0] = "unsubstitutedMemberScope";
        break;
      }
      case 12: {
        arrobject[0] = "kotlinTypeRefiner";
        break;
      }
    }
    switch (n) {
      default: {
        arrobject[1] = "kotlin/reflect/jvm/internal/impl/descriptors/impl/ClassDescriptorImpl";
        break;
      }
      case 9: {
        arrobject[1] = "getAnnotations";
        break;
      }
      case 10: {
        arrobject[1] = "getTypeConstructor";
        break;
      }
      case 11: {
        arrobject[1] = "getConstructors";
        break;
      }
      case 13: {
        arrobject[1] = "getUnsubstitutedMemberScope";
        break;
      }
      case 14: {
        arrobject[1] = "getStaticScope";
        break;
      }
      case 15: {
        arrobject[1] = "getKind";
        break;
      }
      case 16: {
        arrobject[1] = "getModality";
        break;
      }
      case 17: {
        arrobject[1] = "getVisibility";
        break;
      }
      case 18: {
        arrobject[1] = "getDeclaredTypeParameters";
        break;
      }
      case 19: {
        arrobject[1] = "getSealedSubclasses";
      }
    }
    switch (n) {
      default: {
        arrobject[2] = "<init>";
        break;
      }
      case 12: {
        arrobject[2] = "getUnsubstitutedMemberScope";
        break;
      }
      // For example, code 8 fills "constructors", the class path and "initialize", and formats
      // "Argument for @NotNull parameter 'constructors' of ....initialize must not be null". Case
      // 8 falls through into the empty return-code cases harmlessly.
      case 8: 
      case 7: {
        arrobject[2] = "initialize";
      }
      case 9: 
      case 10: 
      case 11: 
      case 13: 
      case 14: 
      case 15: 
      case 16: 
      case 17: 
      case 18: 
      case 19: 
    }
    String string3 = String.format(string, arrobject);
    // Argument codes throw from default. Return codes fall through the empty cases to the
    // IllegalStateException.
    switch (n) {
      default: {
        throw new IllegalArgumentException(string3);
      }
      case 9: 
      case 10: 
      case 11: 
      case 13: 
      case 14: 
      case 15: 
      case 16: 
      case 17: 
      case 18: 
      case 19: 
    }
    throw new IllegalStateException(string3);
  }
}
