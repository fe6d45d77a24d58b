/*
 * Describes a class constructor. Each one is built from its containing class, an optional
 * original, annotations, a primary flag, a kind and a source element. Public entry points
 * null-check their arguments with numbered calls to throwNullCheckFailure, whose index decides the
 * parameter and method names in the message. createCopy and createSubstitutedCopy make new
 * descriptors that carry over both parameter-name flags. copy builds one with a new receiver, new
 * value parameters, a new return type and optional user data.
 */
package unnamed;

import java.util.List;

import kotlin.Pair;
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor.Kind;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ConstructorDescriptorImpl extends BaseConstructorDescriptor
        implements CallableDescriptorCopier {
    /**
     * Both flags stay null until their setters run. The getters unbox them, so reading one first
     * throws NullPointerException. createCopy reads both, so copying also needs them set.
     */
    public Boolean stableParameterNames = null;
    public Boolean synthesizedParameterNames = null;

    public ConstructorDescriptorImpl(
            @NotNull ClassDescriptor containingDeclaration,
            @Nullable ConstructorDescriptorImpl original,
            @NotNull Annotations annotations,
            boolean isPrimary,
            @NotNull Kind kind,
            @NotNull SourceElement source) {
        // The static check runs inside the super call's arguments, so it can run before the super
        // constructor. Failures use indexes 0 to 3, which are reported against "<init>".
        super(checkConstructorArguments(containingDeclaration, annotations, kind, source),
                original, annotations, isPrimary, kind, source);
    }

    // Rejects null arguments before the super constructor receives them
    private static ClassDescriptor checkConstructorArguments(
            ClassDescriptor containingDeclaration,
            Annotations annotations,
            Kind kind,
            SourceElement source) {
        // Index 0 falls to the default case of throwNullCheckFailure, which names the parameter
        // containingDeclaration.
        if (containingDeclaration == null) throwNullCheckFailure(0);
        if (annotations == null) throwNullCheckFailure(1);
        if (kind == null) throwNullCheckFailure(2);
        if (source == null) throwNullCheckFailure(3);
        return containingDeclaration;
    }

    @NotNull
    public static ConstructorDescriptorImpl createJavaConstructor(
            @NotNull ClassDescriptor containingDeclaration,
            @NotNull Annotations annotations,
            boolean isPrimary,
            @NotNull SourceElement source
    ) {
        // Indexes 4 to 6 are reported against createJavaConstructor.
        if (containingDeclaration == null) throwNullCheckFailure(4);
        if (annotations == null) throwNullCheckFailure(5);
        if (source == null) throwNullCheckFailure(6);
        // A Java constructor has no original and is always a declaration, so later copies of it
        // pass the kind check in createCopy.
        return new ConstructorDescriptorImpl(
                containingDeclaration,
                null,
                annotations,
                isPrimary,
                Kind.DECLARATION,
                source
        );
    }

    public boolean hasStableParameterNames() {
        return stableParameterNames;
    }

    @Override
    public CallableDescriptorCopier copy(AbstractType enhancedReceiverParameterType, List enhancedValueParametersData, AbstractType enhancedReturnType, Pair enhancedUserData) {
        // Index 17 is reported as parameter enhancedReturnType of method enhance.
        if (enhancedReturnType == null) {
            throwNullCheckFailure(17);
        }
        // The copy keeps this descriptor's kind. createCopy rejects kinds other than DECLARATION
        // and SYNTHESIZED, so other kinds throw IllegalStateException here.
        ConstructorDescriptorImpl enhanced = createCopy(
                getContainingDeclaration(), null, getKind(), null,
                getAnnotations(), getSource()
        );
        ReceiverParameter dispatchReceiver = null;

        // A dispatch receiver is made only when a receiver type is given. Otherwise null is passed
        // to initialize.
        if (enhancedReceiverParameterType != null) {
            dispatchReceiver = RequestBuilderFactory.createDispatchReceiver(enhanced, enhancedReceiverParameterType, Annotations.Companion.EMPTY);
        }
        // The value parameters are rebuilt from the enhanced data and the original parameters,
        // with the new copy as their owner.
        enhanced.initialize(
                dispatchReceiver, dispatchReceiverParameter, getTypeParameters(),
                RequestBuilderFactory.createValueParameters(enhancedValueParametersData, getOriginalParameters(), enhanced),
                enhancedReturnType,
                getModality(), getVisibility()
        );
        // The pair's first element must be a UserDataKey. The second element is stored as its
        // value.
        if (enhancedUserData != null) {
            enhanced.putUserData((CallableDescriptor.UserDataKey) enhancedUserData.getFirst(), enhancedUserData.getSecond());
        }
        return enhanced;
    }

    @Override
    public boolean hasSynthesizedParameterNames() {
        return synthesizedParameterNames;
    }

    @Override
    public BaseConstructorDescriptor createSubstitutedCopy(DeclarationDescriptor3 newOwner, FunctionDescriptor original, Kind kind, JvmName newName, Annotations annotations, SourceElement source) {
        // The copy is returned as the base type, but it is always a ConstructorDescriptorImpl from
        // createCopy.
        return createCopy(
                newOwner,
                original,
                kind,
                newName,
                annotations,
                source
        );
    }

    @Override
    public void setHasSynthesizedParameterNames(boolean hasSynthesizedParameterNames) {
        this.synthesizedParameterNames = hasSynthesizedParameterNames;
    }

    @Override
    public void setHasStableParameterNames(boolean hasStableParameterNames) {
        this.stableParameterNames = hasStableParameterNames;
    }

    @NotNull
    @Override
    public ConstructorDescriptorImpl createCopy(
            @NotNull DeclarationDescriptor3 newOwner,
            @Nullable FunctionDescriptor original,
            @NotNull Kind kind,
            @Nullable JvmName newName,
            @NotNull Annotations annotations,
            @NotNull SourceElement source
    ) {
        // Indexes 7 to 10 are reported against createSubstitutedCopy.
        if (newOwner == null) throwNullCheckFailure(7);
        if (kind == null) throwNullCheckFailure(8);
        if (annotations == null) throwNullCheckFailure(9);
        if (source == null) throwNullCheckFailure(10);
        if (kind != Kind.DECLARATION && kind != Kind.SYNTHESIZED) {
            throw new IllegalStateException(
                    "Attempt at creating a constructor that is not a declaration: \n" +
                            "copy from: " + this + "\n" +
                            "newOwner: " + newOwner + "\n" +
                            "kind: " + kind
            );
        }
        // newOwner must be a ClassDescriptor, and original must be null or a
        // ConstructorDescriptorImpl. Any other type throws ClassCastException.
        ClassDescriptor owner = (ClassDescriptor) newOwner;
        ConstructorDescriptorImpl originalDescriptor = (ConstructorDescriptorImpl) original;
        // Indexes 12 to 15 are reported against createDescriptor. Index 14 names the parameter
        // sourceElement.
        if (owner == null) throwNullCheckFailure(12);
        if (kind == null) throwNullCheckFailure(13);
        if (source == null) throwNullCheckFailure(14);
        if (annotations == null) throwNullCheckFailure(15);
        // The inherited primary flag is reused, so a copy stays primary exactly when this
        // descriptor is.
        ConstructorDescriptorImpl copyDescriptor = new ConstructorDescriptorImpl(
                owner,
                originalDescriptor,
                annotations,
                primary,
                kind,
                source
        );
        copyDescriptor.setHasStableParameterNames(hasStableParameterNames());
        copyDescriptor.setHasSynthesizedParameterNames(hasSynthesizedParameterNames());
        return copyDescriptor;
    }

    /**
     * Always throws and never returns. Indexes 11 and 18 report a null return value. Every other
     * index reports a null argument.
     */
    public static void throwNullCheckFailure(int index) {
        // Indexes 11 and 18 use the two-slot return-value template. All other indexes fill three
        // slots: parameter name, class path and method name.
        String message = (index != 11 && index != 18) ?
                "Argument for @NotNull parameter '%s' of %s.%s must not be null"
                : "@NotNull method %s.%s must not return null";
        Object[] args;
        switch (index) {
            case 18:
                args = new Object[2];
                break;
            case 11:
                args = new Object[2];
                break;
            default:
                args = new Object[3];
        }

        // Slot 0 holds the parameter name. For 11 and 18 it holds the class path instead.
        switch (index) {
            case 1:
            case 5:
            case 9:
            case 15:
                args[0] = "annotations";
                break;
            case 2:
            case 8:
            case 13:
                args[0] = "kind";
                break;
            case 3:
            case 6:
            case 10:
                args[0] = "source";
                break;
            case 7:
            case 12:
                args[0] = "newOwner";
                break;
            case 11:
            case 18:
                // 0是类全限定类名
                args[0] = "kotlin/reflect/jvm/internal/impl/load/java/descriptors/JavaClassConstructorDescriptor";
                break;
            case 14:
                args[0] = "sourceElement";
                break;
            case 16:
                args[0] = "enhancedValueParametersData";
                break;
            case 17:
                args[0] = "enhancedReturnType";
                break;
            default:
                args[0] = "containingDeclaration";
                break;
        }
        // Slot 1 holds the class path. For 11 and 18 it holds the method name.
        if (index != 11) {
            if (index != 18) {
                // 1是类全限定类名
                args[1] = "kotlin/reflect/jvm/internal/impl/load/java/descriptors/JavaClassConstructorDescriptor";
            } else {
                // 1是方法名
                args[1] = "enhance";
            }
        } else {
            // 1是方法名
            args[1] = "createSubstitutedCopy";
        }
        switch (index) {
            case 11:
            case 18:
                break;
            // 2是方法名
            default:
                // For example, index 5 gives "Argument for @NotNull parameter 'annotations' of
                // …/JavaClassConstructorDescriptor.createJavaConstructor must not be null".
                switch (index) {
                    case 4:
                    case 5:
                    case 6:
                        args[2] = "createJavaConstructor";
                        break;
                    case 7:
                    case 8:
                    case 9:
                    case 10:
                        args[2] = "createSubstitutedCopy";
                        break;
                    case 12:
                    case 13:
                    case 14:
                    case 15:
                        args[2] = "createDescriptor";
                        break;
                    case 16:
                    case 17:
                        args[2] = "enhance";
                        break;
                    default:
                        args[2] = "<init>";
                        break;
                }
        }
        String exceptionMessage = String.format(message, args);
        // For example, index 11 gives "@NotNull method
        // …/JavaClassConstructorDescriptor.createSubstitutedCopy must not return null" as an
        // IllegalStateException.
        switch (index) {
            case 11:
            case 18:
                throw new IllegalStateException(exceptionMessage);
            default:
                throw new IllegalArgumentException(exceptionMessage);
        }
    }
}
