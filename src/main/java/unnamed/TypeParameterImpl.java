/*
 * Type parameter descriptor whose upper bounds are collected after construction and then frozen.
 * The constructor and factories check each @NotNull argument and pass a null to reportNull with a
 * code naming that parameter and method. createForFurtherModification builds an open descriptor
 * with no bounds, no loop resolver and the default supertype loop checker. Callers add bounds and
 * then set initialized, which createWithDefaultBound does in one step using a default bound taken
 * from the containing declaration. getUpperBounds works only after initialization, and
 * addUpperBound only before it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt;
import kotlin.reflect.jvm.internal.impl.types.Variance;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class TypeParameterImpl extends BaseTypeParameter {
    /**
     * Optional hook run by reportSupertypeLoopError; when it is null, reported loops are ignored.
     */
    @Nullable
    public final AdCallbackHolder<AbstractType, Void> supertypeLoopsResolver;
    /**
     * Initial capacity 1. It is filled only through addUpperBound while initialized is false, and
     * getUpperBounds returns this same list.
     */
    public final List<AbstractType> upperBounds = new ArrayList(1);
    /**
     * Once true, getUpperBounds is allowed and addUpperBound throws; nothing here sets it back.
     */
    public boolean initialized = false;

    public TypeParameterImpl(@NotNull DeclarationDescriptor3 containingDeclaration, @NotNull Annotations annotations, boolean reified, @NotNull Variance variance, @NotNull JvmName name, int index, @NotNull SourceElement source, @Nullable AdCallbackHolder<AbstractType, Void> supertypeLoopsResolver, @NotNull SupertypeLoopChecker supertypeLoopsChecker, @NotNull StorageManager storageManager) {
        // Each null argument gets its own code, 19 to 25, so the message names the right
        // parameter. reportNull throws on every path, so the throw after it is never reached.
        // reified, index and the resolver are not checked.
        if (containingDeclaration == null) {
            reportNull(19);
            throw null;
        } else if (annotations == null) {
            reportNull(20);
            throw null;
        } else if (variance == null) {
            reportNull(21);
            throw null;
        } else if (name == null) {
            reportNull(22);
            throw null;
        } else if (source == null) {
            reportNull(23);
            throw null;
        } else if (supertypeLoopsChecker == null) {
            reportNull(24);
            throw null;
        } else if (storageManager == null) {
            reportNull(25);
            throw null;
        }
        super(storageManager, containingDeclaration, annotations, name, variance, reified, index, source, supertypeLoopsChecker);
        this.supertypeLoopsResolver = supertypeLoopsResolver;
    }

    /**
     * A null source is not caught here but by the constructor, with code 23.
     */
    public static TypeParameterImpl createForFurtherModification(@NotNull DeclarationDescriptor3 containingDeclaration, @NotNull Annotations annotations, boolean reified, @NotNull Variance variance, @NotNull JvmName name, int index, @NotNull SourceElement source, @NotNull StorageManager storageManager) {
        if (containingDeclaration == null) {
            reportNull(6);
            throw null;
        } else if (annotations == null) {
            reportNull(7);
            throw null;
        } else if (variance == null) {
            reportNull(8);
            throw null;
        } else if (name == null) {
            reportNull(9);
            throw null;
        } else if (storageManager != null) {
            // Passes a null loop resolver and the default loop checker; the result has no bounds
            // and initialized false.
            return new TypeParameterImpl(containingDeclaration, annotations, reified, variance, name, index, source, null, SupertypeLoopChecker.Default.INSTANCE, storageManager);
        } else {
            reportNull(11);
            throw null;
        }
    }

    /**
     * A null name is not caught here but in createForFurtherModification, with code 9.
     */
    @NotNull
    public static TypeParameterDescriptor createWithDefaultBound(@NotNull DeclarationDescriptor3 containingDeclaration, @NotNull Annotations annotations, boolean reified, @NotNull Variance variance, @NotNull JvmName name, int index, @NotNull StorageManager storageManager) {
        if (containingDeclaration == null) {
            reportNull(0);
            throw null;
        } else if (annotations == null) {
            reportNull(1);
            throw null;
        } else if (variance == null) {
            reportNull(2);
            throw null;
        } else if (storageManager != null) {
            TypeParameterImpl typeParameter = createForFurtherModification(containingDeclaration, annotations, reified, variance, name, index, SourceElement.NO_SOURCE, storageManager);
            // The single bound comes from the DescriptorUtilsKt calls on the containing
            // declaration. If it is an error type, addUpperBound drops it and the descriptor is
            // frozen with an empty bound list.
            typeParameter.addUpperBound(DescriptorUtilsKt.o0ooooo0(containingDeclaration).ooo0o());
            // Checked before setting the flag, so a descriptor can be frozen only once.
            typeParameter.ensureNotInitialized();
            typeParameter.initialized = true;
            return typeParameter;
        } else {
            reportNull(4);
            throw null;
        }
    }

    @Override
    @NotNull
    public List<AbstractType> getUpperBounds() {
        // Example: a descriptor from createForFurtherModification that was never initialized
        // throws IllegalStateException with the describeDeclaration text. The null branch uses
        // code 28, which reportNull turns into an IllegalStateException about a null return.
        if (this.initialized) {
            List<AbstractType> list = this.upperBounds;
            if (list != null) {
                return list;
            }
            reportNull(28);
            throw null;
        }
        throw new IllegalStateException("Type parameter descriptor is not initialized: " + describeDeclaration());
    }

    /**
     * Error types are skipped rather than stored. A call after initialization throws through
     * ensureNotInitialized, and a null bound is reported with code 26.
     */
    public void addUpperBound(@NotNull AbstractType bound) {
        if (bound != null) {
            ensureNotInitialized();
            if (!RequestBuilderFactory.isErrorType(bound)) {
                this.upperBounds.add(bound);
                return;
            }
            return;
        }
        reportNull(26);
        throw null;
    }

    @Override
    public void reportSupertypeLoopError(@NotNull AbstractType type) {
        if (type != null) {
            AdCallbackHolder<AbstractType, Void> adCallbackHolder = this.supertypeLoopsResolver;
            if (adCallbackHolder != null) {
                adCallbackHolder.invoke(type);
                return;
            }
            return;
        }
        reportNull(27);
        throw null;
    }

    /**
     * Builds text such as "T declared in <qualified name>" for the two initialization errors.
     */
    public final String describeDeclaration() {
        return getName() + " declared in " + DeclarationNames.qualifiedNameOf(getContainingDeclaration());
    }

    public final void ensureNotInitialized() {
        if (this.initialized) {
            throw new IllegalStateException("Type parameter descriptor is already initialized: " + describeDeclaration());
        }
    }

    /**
     * Every path throws. Codes 5 and 28 stand for a null return: they fill two slots, the class
     * path and the method name, and throw IllegalStateException. All other codes fill three slots
     * (parameter, class path, method) and throw IllegalArgumentException. Example: code 22 gives
     * "name", the class path and "<init>".
     */
    public static void reportNull(int i) {
        String format;
        int i2 = (i == 5 || i == 28) ? 2 : 3;
        Object[] objArr = new Object[i2];
        switch (i) {
            case 1:
            case 7:
            case 13:
            case 20:
                objArr[0] = "annotations";
                break;
            case 2:
            case 8:
            case 14:
            case 21:
                objArr[0] = "variance";
                break;
            case 3:
            case 9:
            case 15:
            case 22:
                objArr[0] = "name";
                break;
            case 4:
            case 11:
            case 18:
            case 25:
                objArr[0] = "storageManager";
                break;
            case 5:
            case 28:
                objArr[0] = "kotlin/reflect/jvm/internal/impl/descriptors/impl/TypeParameterDescriptorImpl";
                break;
            case 10:
            case 16:
            case 23:
                objArr[0] = "source";
                break;
            case 17:
                objArr[0] = "supertypeLoopsResolver";
                break;
            case 24:
                objArr[0] = "supertypeLoopsChecker";
                break;
            case 26:
                objArr[0] = "bound";
                break;
            case 27:
                objArr[0] = "type";
                break;
            // Codes 0, 6, 12 and 19, and any unlisted code, name containingDeclaration.
            default:
                objArr[0] = "containingDeclaration";
                break;
        }
        if (i == 5) {
            objArr[1] = "createWithDefaultBound";
        } else if (i != 28) {
            objArr[1] = "kotlin/reflect/jvm/internal/impl/descriptors/impl/TypeParameterDescriptorImpl";
        } else {
            objArr[1] = "resolveUpperBounds";
        }
        // Method slot by code range: 0 to 4 fall to createWithDefaultBound, 6 to 18 to
        // createForFurtherModification, 19 to 25 to the constructor, and 26 and 27 to the two
        // instance methods.
        switch (i) {
            case 5:
            case 28:
                break;
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
                objArr[2] = "createForFurtherModification";
                break;
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
                objArr[2] = "<init>";
                break;
            case 26:
                objArr[2] = "addUpperBound";
                break;
            case 27:
                objArr[2] = "reportSupertypeLoopError";
                break;
            default:
                objArr[2] = "createWithDefaultBound";
                break;
        }
        format = String.format(i != 5 && i != 28 ? "Argument for @NotNull parameter '%s' of %s.%s must not be null" : "@NotNull method %s.%s must not return null", objArr);
        if (i == 5 || i == 28) {
            throw new IllegalStateException(format);
        }
        throw new IllegalArgumentException(format);
    }
}
