/*
 * Provides the shared behaviour of receiver-parameter descriptors in the Kotlin reflection type
 * model. A receiver is treated as a callable with no type parameters, no value parameters and no
 * overrides, with local visibility and no source. The receiver is its own declaration and receiver
 * owner. Its type comes from the receiver value returned by getValue(), and substitute builds a
 * new ReceiverParameterImpl only when a substitutor changes that type. Every @NotNull guard on a
 * constructor argument or a return value calls reportNull, whose index picks the message and the
 * exception type.
 */
package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor;
import kotlin.reflect.jvm.internal.impl.types.Variance;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class AbstractReceiverParameter extends DeclarationDescriptorImpl implements ReceiverParameterDescriptor {

   /**
    * Shared special name for every receiver built from this class; the constructor passes it to
    * the superclass as the name.
    */
   public static final JvmName THIS_NAME = JvmName.special("<this>");

   public AbstractReceiverParameter(@NotNull Annotations annotations) {
      super(annotations, THIS_NAME);
      // A null annotations argument is reported as index 0, which reportNull turns into an
      // IllegalArgumentException naming parameter 'annotations' of <init>.
      if (annotations == null) {
         reportNull(0);
      }

   }

   @Override
   @NotNull
   public SourceElement getSource() {
      return SourceElement.NO_SOURCE;
   }

   /**
    * A receiver has no dispatch or extension receiver of its own.
    */
   @Override
   @Nullable
   public ReceiverParameterDescriptor getDispatchReceiverParameter() {
      return null;
   }

   /**
    * Both the declaration and the receiver owner are the receiver object itself.
    */
   @Override
   public CallableDescriptor getDeclaration() {
      return this;
   }

   @Override
   public DeclarationDescriptor getReceiverOwner() {
      return this;
   }

   @Override
   @Nullable
   public ReceiverParameterDescriptor substitute(@NotNull TypeSubstitutor substitutor) {
      if (substitutor == null) {
         reportNull(1);
      }

      // When substitutor.oO0oOOo0() is true, the type is not substituted and the same receiver is
      // returned.
      if (substitutor.oO0oOOo0()) {
         return this;
      } else {
         KotlinType substituted;
         // A receiver whose container is a ClassDescriptor is substituted in OUT_VARIANCE
         // position; any other container uses INVARIANT.
         if (this.getContainingDeclaration() instanceof ClassDescriptor) {
            substituted = substitutor.ooO0o0OO(this.getType(), Variance.OUT_VARIANCE);
         } else {
            substituted = substitutor.ooO0o0OO(this.getType(), Variance.INVARIANT);
         }

         // If substituting the type gives null, the whole call returns null instead of a receiver.
         if (substituted == null) {
            return null;
         } else {
            // If the result is the same reference as the current type, nothing changed and this
            // instance is reused. Otherwise a new ReceiverParameterImpl wraps the new type in a
            // TypeReceiverValue and keeps the same container and annotations.
            return substituted == this.getType() ? this : new ReceiverParameterImpl(this.getContainingDeclaration(), new TypeReceiverValue(substituted), this.getAnnotations());
         }
      }
   }

   @Override
   @Nullable
   public KotlinType getReturnType() {
      return this.getType();
   }

   @Override
   @NotNull
   public KotlinType getType() {
      // The type is read from the receiver value on every call, so subclasses control it through
      // getValue(). A null type raises IllegalStateException through reportNull(3).
      KotlinType type = this.getValue().getType();
      if (type == null) {
         reportNull(3);
      }

      return type;
   }

   @Override
   @NotNull
   public List<TypeParameterDescriptor> getTypeParameters() {
      List<TypeParameterDescriptor> typeParameters = Collections.emptyList();
      if (typeParameters == null) {
         reportNull(2);
      }

      return typeParameters;
   }

   @Override
   @NotNull
   public DescriptorVisibility getVisibility() {
      DescriptorVisibility visibility = DescriptorVisibilities.LOCAL;
      if (visibility == null) {
         reportNull(6);
      }

      return visibility;
   }

   @Override
   public boolean isExternal() {
      return false;
   }

   @Override
   public <R, D> R accept(NodeVisitor<R, D> visitor, D data) {
      return visitor.visitReceiverParameter(this, data);
   }

   @Override
   @NotNull
   public Collection<? extends CallableDescriptor> getOverriddenDescriptors() {
      Set overridden = Collections.emptySet();
      if (overridden == null) {
         reportNull(5);
      }

      return overridden;
   }

   @Override
   @NotNull
   public List<ValueParameterDescriptor> getValueParameters() {
      List<ValueParameterDescriptor> valueParameters = Collections.emptyList();
      if (valueParameters == null) {
         reportNull(4);
      }

      return valueParameters;
   }

   // Builds and throws the error for a violated @NotNull contract at the given position
   public static void reportNull(int index) {
      String format;
      // Indexes 2 through 8 stand for a null return value and use a two-slot message. Every other
      // index stands for a null argument and uses three slots.
      switch (index) {
         case 2:
         case 3:
         case 4:
         case 5:
         case 6:
         case 7:
         case 8:
            format = "@NotNull method %s.%s must not return null";
            break;
         default:
            format = "Argument for @NotNull parameter '%s' of %s.%s must not be null";
            break;
      }

      int argumentCount;
      switch (index) {
         case 2:
         case 3:
         case 4:
         case 5:
         case 6:
         case 7:
         case 8:
            argumentCount = 2;
            break;
         default:
            argumentCount = 3;
            break;
      }

      // For example, index 1 fills args with 'substitutor', the class path and 'substitute'. Index
      // 5 fills it with the class path and 'getOverriddenDescriptors'.
      Object[] args = new Object[argumentCount];
      switch (index) {
         case 1:
            args[0] = "substitutor";
            break;
         case 2:
         case 3:
         case 4:
         case 5:
         case 6:
         case 7:
         case 8:
            args[0] = "kotlin/reflect/jvm/internal/impl/descriptors/impl/AbstractReceiverParameterDescriptor";
            break;
         default:
            args[0] = "annotations";
            break;
      }

      switch (index) {
         case 2:
            args[1] = "getTypeParameters";
            break;
         case 3:
            args[1] = "getType";
            break;
         case 4:
            args[1] = "getValueParameters";
            break;
         case 5:
            args[1] = "getOverriddenDescriptors";
            break;
         case 6:
            args[1] = "getVisibility";
            break;
         case 7:
            args[1] = "getOriginal";
            break;
         case 8:
            args[1] = "getSource";
            break;
         default:
            args[1] = "kotlin/reflect/jvm/internal/impl/descriptors/impl/AbstractReceiverParameterDescriptor";
            break;
      }

      // Indexes 2 to 8 leave the third slot alone because their array has only two slots.
      switch (index) {
         case 1:
            args[2] = "substitute";
            break;
         case 2:
         case 3:
         case 4:
         case 5:
         case 6:
         case 7:
         case 8:
            break;
         default:
            args[2] = "<init>";
            break;
      }

      String message = String.format(format, args);
      RuntimeException ex;
      // A null return becomes an IllegalStateException and a null argument becomes an
      // IllegalArgumentException; the method never returns normally.
      switch (index) {
         case 2:
         case 3:
         case 4:
         case 5:
         case 6:
         case 7:
         case 8:
            ex = new IllegalStateException(message);
            break;
         default:
            ex = new IllegalArgumentException(message);
            break;
      }

      throw ex;
   }

   @Override
   @Nullable
   public ReceiverParameterDescriptor getExtensionReceiverParameter() {
      return null;
   }
}
