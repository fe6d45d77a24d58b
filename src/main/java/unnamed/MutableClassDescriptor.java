/*
 * Describes a class for the Kotlin reflection descriptor model whose kind and inner flag are fixed
 * at construction, while modality, visibility and type parameters are filled in afterwards.
 * initialize then builds the type constructor from the type parameters, the supertypes list and
 * the storage manager. Getters for state that must be non-null pass a null value to
 * throwNotNullViolation, so reading modality, visibility, type parameters or the type constructor
 * before they are set throws IllegalStateException instead of returning null. Most other queries
 * give fixed answers: false flags, no companion object, empty scopes, annotations, constructors
 * and sealed subclasses.
 */
package unnamed;

import java.util.ArrayList;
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

public class MutableClassDescriptor extends ClassDescriptorBase {
    public final ClassKind kind;
    public final boolean inner;
    /**
     * Left null by the constructor; getModality throws IllegalStateException until something
     * assigns it.
     */
    public Modality modality;
    /**
     * Null until setTypeParameterDescriptors runs, and that method refuses a second assignment.
     */
    public List<TypeParameterDescriptor> typeParameters;
    /**
     * Left null by the constructor; getVisibility throws IllegalStateException until it is
     * assigned.
     */
    public DescriptorVisibility visibility;
    /**
     * Assigned only by initialize, so getTypeConstructor throws while initialize has not run.
     */
    public TypeConstructorDescriptor typeConstructor;
    /**
     * Starts as an empty ArrayList and is the same list object handed to the type constructor in
     * initialize.
     */
    public final Collection<AbstractType> supertypes;
    public final StorageManager storageManager;

    /**
     * Only kind, name and storageManager are checked here, with indices 1, 2 and 4, so a null one
     * raises IllegalArgumentException naming that parameter and <init>.
     */
    public MutableClassDescriptor(@NotNull DeclarationDescriptor3 containingDeclaration, @NotNull ClassKind kind, boolean inner, boolean external, @NotNull JvmName name, @NotNull SourceElement source, @NotNull StorageManager storageManager) {
        if (kind == null) {
            throwNotNullViolation(1);
        }
        if (name == null) {
            throwNotNullViolation(2);
        }
        if (storageManager == null) {
            throwNotNullViolation(4);
        }
        // The checks come before the superclass constructor, so a null checked argument fails
        // before any superclass state is built.
        super(storageManager, containingDeclaration, name, source, external);
        this.supertypes = new ArrayList<>();
        this.storageManager = storageManager;
        this.kind = kind;
        this.inner = inner;
    }

    @Override
    @NotNull
    public ClassKind getKind() {
        ClassKind classKind = this.kind;
        if (classKind == null) {
            throwNotNullViolation(8);
        }
        return classKind;
    }

    /**
     * Like isExpect, isActual, isFun, isData, isValue and isExternal, this returns a constant
     * false whatever was passed to the constructor.
     */
    @Override
    public boolean isInline() {
        return false;
    }

    @Override
    @NotNull
    public Annotations getAnnotations() {
        // This only throws if Annotations.EMPTY is null; the value returned is the shared empty
        // instance from Annotations.Companion.
        Objects.requireNonNull(Annotations.EMPTY);
        Annotations annotations = Annotations.Companion.EMPTY;
        if (annotations == null) {
            throwNotNullViolation(5);
        }
        return annotations;
    }

    @Override
    public boolean isExpect() {
        return false;
    }

    @Override
    public boolean isActual() {
        return false;
    }

    @Override
    @NotNull
    public DescriptorVisibility getVisibility() {
        DescriptorVisibility descriptorVisibility = this.visibility;
        if (descriptorVisibility == null) {
            throwNotNullViolation(10);
        }
        return descriptorVisibility;
    }

    @Override
    public boolean isFun() {
        return false;
    }

    @Override
    public boolean isData() {
        return false;
    }

    @Override
    @NotNull
    public List<TypeParameterDescriptor> getDeclaredTypeParameters() {
        List<TypeParameterDescriptor> list = this.typeParameters;
        if (list == null) {
            throwNotNullViolation(15);
        }
        return list;
    }

    @Override
    @Nullable
    public ClassDescriptorRef getCompanionObjectDescriptor() {
        return null;
    }

    /**
     * The first call copies the given list into a new ArrayList. A second call throws
     * IllegalStateException with "Type parameters are already set for " followed by getName(). A
     * null list throws IllegalArgumentException through index 14.
     */
    public void setTypeParameterDescriptors(@NotNull List<TypeParameterDescriptor> typeParameterList) {
        if (typeParameterList == null) {
            throwNotNullViolation(14);
        }
        if (this.typeParameters == null) {
            this.typeParameters = new ArrayList(typeParameterList);
            return;
        }
        throw new IllegalStateException(ErrorCodeFormatter.newBuilder("Type parameters are already set for ").append(getName()).toString());
    }

    @Override
    public boolean isValue() {
        return false;
    }

    @Override
    public boolean isExternal() {
        return false;
    }

    @Override
    @Nullable
    public ClassDescriptor getInlineClassRepresentation() {
        return null;
    }

    @Override
    @NotNull
    public Collection<ClassDescriptor> getSealedSubclasses() {
        List<ClassDescriptor> emptyList = Collections.emptyList();
        if (emptyList == null) {
            throwNotNullViolation(19);
        }
        return emptyList;
    }

    @Override
    public Collection getConstructors() {
        Set emptySet = Collections.emptySet();
        if (emptySet == null) {
            throwNotNullViolation(13);
        }
        return emptySet;
    }

    // Creates the type constructor and gives each constructor this class's default type.
    public void initialize() {
        // Passes the typeParameters field as it is at this moment, so type parameters set later do
        // not reach this constructor; calling initialize again replaces the type constructor.
        this.typeConstructor = new ClassTypeConstructor(this, this.typeParameters, this.supertypes, this.storageManager);
        Set emptySet = Collections.emptySet();
        if (emptySet == null) {
            throwNotNullViolation(13);
        }
        for (ClassDescriptorRef constructor : (Set<ClassDescriptorRef>) emptySet) {
            ((ClassDescriptorRefImpl) constructor).setReturnType(getDefaultType());
        }
    }

    @Override
    @NotNull
    public MemberScope getUnsubstitutedMemberScope(@NotNull KotlinTypeRefiner kotlinTypeRefiner) {
        // The refiner is only checked for null (index 16); every non-null refiner gets the same
        // empty scope.
        if (kotlinTypeRefiner == null) {
            throwNotNullViolation(16);
        }
        return MemberScope.Empty.INSTANCE;
    }

    @Override
    @NotNull
    public MemberScope getStaticScope() {
        return MemberScope.Empty.INSTANCE;
    }

    @Override
    @NotNull
    public Modality getModality() {
        Modality currentModality = this.modality;
        if (currentModality == null) {
            throwNotNullViolation(7);
        }
        return currentModality;
    }

    @Override
    @NotNull
    public TypeConstructorDescriptor getTypeConstructor() {
        TypeConstructorDescriptor typeConstructorDescriptor = this.typeConstructor;
        if (typeConstructorDescriptor == null) {
            throwNotNullViolation(11);
        }
        return typeConstructorDescriptor;
    }

    @Override
    public boolean isInner() {
        return this.inner;
    }

    @Override
    public String toString() {
        // The text comes entirely from DescriptorFormatter applied to this descriptor.
        return DescriptorFormatter.format(this);
    }

    // Builds and throws the exception for a violated @NotNull contract, selected by check index.
    public static void throwNotNullViolation(int i) {
        String str;
        RuntimeException exception;
        // Picks the text for the first placeholder: argument checks get the parameter's name, with
        // any unlisted index such as 0 giving containingDeclaration, and return-value checks get
        // the class path string.
        switch (i) {
            case 1:
                str = "kind";
                break;
            case 2:
                str = "name";
                break;
            case 3:
                str = "source";
                break;
            case 4:
                str = "storageManager";
                break;
            case 5:
            case 7:
            case 8:
            case 10:
            case 11:
            case 13:
            case 15:
            case 17:
            case 18:
            case 19:
                str = "kotlin/reflect/jvm/internal/impl/descriptors/impl/MutableClassDescriptor";
                break;
            case 6:
                str = "modality";
                break;
            case 9:
                str = "visibility";
                break;
            case 12:
                str = "supertype";
                break;
            case 14:
                str = "typeParameters";
                break;
            case 16:
                str = "kotlinTypeRefiner";
                break;
            default:
                str = "containingDeclaration";
                break;
        }
        // Indices 5, 7, 8, 10, 11, 13, 15, 17, 18 and 19 mark a null return value and use a
        // two-placeholder template; every other index marks a null argument and uses a
        // three-placeholder template.
        String str2 = (i == 5 || i == 7 || i == 8 || i == 10 || i == 11 || i == 13 || i == 15 || i == 17 || i == 18 || i == 19) ? "@NotNull method %s.%s must not return null" : "Argument for @NotNull parameter '%s' of %s.%s must not be null";
        Object[] objArr = new Object[((i == 5 || i == 7 || i == 8 || i == 10 || i == 11 || i == 13 || i == 15 || i == 17 || i == 18 || i == 19) ? 2 : 3)];
        // Slot 0 is the class path for return-value checks and the parameter name chosen above for
        // argument checks.
        switch (i) {
            case 5:
            case 7:
            case 8:
            case 10:
            case 11:
            case 13:
            case 15:
            case 17:
            case 18:
            case 19:
                objArr[0] = "kotlin/reflect/jvm/internal/impl/descriptors/impl/MutableClassDescriptor";
                break;
            default:
                objArr[0] = str;
                break;
        }
        // Slot 1 names the returning method for return-value checks and holds the class path for
        // argument checks.
        switch (i) {
            case 5:
                objArr[1] = "getAnnotations";
                break;
            case 7:
                objArr[1] = "getModality";
                break;
            case 8:
                objArr[1] = "getKind";
                break;
            case 10:
                objArr[1] = "getVisibility";
                break;
            case 11:
                objArr[1] = "getTypeConstructor";
                break;
            case 13:
                objArr[1] = "getConstructors";
                break;
            case 15:
                objArr[1] = "getDeclaredTypeParameters";
                break;
            case 17:
                objArr[1] = "getUnsubstitutedMemberScope";
                break;
            case 18:
                objArr[1] = "getStaticScope";
                break;
            case 19:
                objArr[1] = "getSealedSubclasses";
                break;
            default:
                objArr[1] = "kotlin/reflect/jvm/internal/impl/descriptors/impl/MutableClassDescriptor";
                break;
        }
        // Slot 2 exists only for argument checks and names the method taking the argument; indices
        // with no case of their own, such as 1, 2, 3 and 4, get <init>, the constructor.
        switch (i) {
            case 5:
            case 7:
            case 8:
            case 10:
            case 11:
            case 13:
            case 15:
            case 17:
            case 18:
            case 19:
                break;
            case 6:
                objArr[2] = "setModality";
                break;
            case 9:
                objArr[2] = "setVisibility";
                break;
            case 12:
                objArr[2] = "addSupertype";
                break;
            case 14:
                objArr[2] = "setTypeParameterDescriptors";
                break;
            case 16:
                objArr[2] = "getUnsubstitutedMemberScope";
                break;
            default:
                objArr[2] = "<init>";
                break;
        }
        // For index 14 this gives "Argument for @NotNull parameter 'typeParameters' of
        // kotlin/reflect/jvm/internal/impl/descriptors/impl/MutableClassDescriptor.setTypeParameterDescriptors
        // must not be null"; for index 8 it gives "@NotNull method
        // kotlin/reflect/jvm/internal/impl/descriptors/impl/MutableClassDescriptor.getKind must
        // not return null".
        String format = String.format(str2, objArr);
        // Return-value checks throw IllegalStateException and argument checks throw
        // IllegalArgumentException, so this method never returns normally.
        switch (i) {
            case 5:
            case 7:
            case 8:
            case 10:
            case 11:
            case 13:
            case 15:
            case 17:
            case 18:
            case 19:
                exception = new IllegalStateException(format);
                break;
            default:
                exception = new IllegalArgumentException(format);
                break;
        }
        throw exception;
    }
}
