/*
 * Recognizes Kotlin function types and reads or builds their type argument lists. The arguments
 * are laid out as an optional receiver, then the parameters, then the return type last, and only
 * the extension-function-type annotation marks the first argument as a receiver. The reader
 * functions rely on that layout and createFunctionType produces it, choosing a FunctionN or
 * suspend function class by the count of receiver plus parameters and adding the receiver
 * annotation when needed.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.builtins.functions.FunctionClassKind
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.BuiltInAnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.fqNameUnsafe
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory

/**
 * Only the plain and suspend function kinds count; a null classifier or any other kind gives
 * false.
 */
public fun AbstractType.isFunctionType(): Boolean {
    val kind = constructor.declarationDescriptor?.getFunctionClassKind()
    return kind == FunctionClassKind.Function || kind == FunctionClassKind.SuspendFunction
}

/**
 * The return type is always the last type argument; assert only runs when JVM assertions are
 * enabled.
 */
public fun AbstractType.getReturnTypeOfFunction(): AbstractType {
    assert(isFunctionType())
    return arguments.last().type
}

/**
 * Returns null for non-class classifiers, classes outside the kotlin package, and unsafe or root
 * names; otherwise the kind parsed from the short name and parent package, or null when parsing
 * finds none.
 */
public fun ClassifierDescriptor.getFunctionClassKind(): FunctionClassKind? {
    if (this !is ClassDescriptor) return null
    if (!KotlinBuiltIns.isUnderKotlinPackage(this)) return null
    val fqName = fqNameUnsafe
    if (!fqName.isSafe) return null
    if (fqName.isRoot) return null
    val functionClassName = fqName.shortName().asString()
    return FunctionClassKind.parseClassName(functionClassName, fqName.toSafe().parent())?.kind
}

public fun AbstractType.isSuspendFunctionType(): Boolean {
    return constructor.declarationDescriptor?.getFunctionClassKind() == FunctionClassKind.SuspendFunction
}

/**
 * A receiver exists only when the extension-function-type annotation is present, and then it is
 * the first type argument.
 */
public fun AbstractType.getReceiverTypeOfFunction(): AbstractType? {
    assert(isFunctionType())
    return if (annotations.findAnnotation(StandardNames.FqNames.extensionFunctionType) != null)
        arguments.first().type
    else
        null
}

public fun AbstractType.getParameterTypesOfFunction(): List<TypeProjection> {
    assert(isFunctionType())

    val args = this.arguments
    // Skips the receiver slot when annotated and drops the trailing return type: with a receiver
    // and two parameters the list has size 4, and subList(1, 3) yields the two parameters.
    val first = if (isFunctionType() && annotations.findAnnotation(StandardNames.FqNames.extensionFunctionType) != null) 1 else 0
    return args.subList(first, args.size - 1)
}

/**
 * Takes the first argument value of the parameter-name annotation and yields null when the
 * annotation is absent, the value is not a StringValue, or the text is not a valid identifier.
 */
public fun AbstractType.getFunctionTypeName(): JvmName? {
    val fqName = StandardNames.FqNames.parameterName
    return (annotations.findAnnotation(fqName)
            ?.allValueArguments
            ?.values
            ?.first() as? StringValue)
            ?.value
            ?.takeIf { name -> JvmName.isValidIdentifier(name) }
            ?.let { name -> JvmName.identifier(name) }
}

/**
 * Builds a function type from the optional receiver, the parameter types and the return type.
 * Named parameters are annotated with their names, and a receiver marks the type as an extension function type.
 */
@JvmOverloads
public fun createFunctionType(
        builtIns: KotlinBuiltIns,
        annotations: AnnotationSet,
        receiverType: AbstractType?,
        parameterTypes: List<AbstractType>,
        parameterNames: List<JvmName>?,
        returnType: AbstractType,
        suspendFunction: Boolean = false
): RiposteType {
    // Capacity is the parameters, plus one for a receiver, plus one for the return type.
    val arguments = ArrayList<TypeProjection>(parameterTypes.size + (if (receiverType != null) 1 else 0) + 1)
    arguments.addIfNotNull(receiverType?.asTypeProjection())
    parameterTypes.forEachIndexed { index, type ->
        val name = parameterNames?.get(index)?.takeUnless { it.isSpecial }
        val typeToUse = if (name != null) {
            val parameterNameAnnotation = BuiltInAnnotationDescriptor(
                    builtIns,
                    StandardNames.FqNames.parameterName,
                    mapOf(JvmName.identifier("name") to StringValue(name.asString()))
            )
            // The name annotation is appended to whatever annotations the parameter type already
            // carries.
            type.replaceAnnotations(AnnotationSet.Companion.create(type.annotations + parameterNameAnnotation))
        } else {
            type
        }
        arguments.add(typeToUse.asTypeProjection())
    }
    arguments.add(returnType.asTypeProjection())

    // The receiver counts toward arity: a receiver plus two parameters selects Function3, or the
    // suspend class for arity 3.
    val parameterCount = parameterTypes.size + (if (receiverType != null) 1 else 0)
    val classDescriptor = if (suspendFunction)
        builtIns.getSuspendFunction(parameterCount)
    else
        builtIns.getBuiltInClass("Function$parameterCount")

    val extensionFunctionType = StandardNames.FqNames.extensionFunctionType
    // The extension annotation is added only when there is a receiver and the caller's annotations
    // lack it, so it is never duplicated.
    val typeAnnotations = if (receiverType != null && !annotations.hasAnnotation(extensionFunctionType)) {
        AnnotationSet.Companion.create(annotations + BuiltInAnnotationDescriptor(builtIns, extensionFunctionType, emptyMap()))
    } else {
        annotations
    }
    return KotlinTypeFactory.simpleNotNullType(typeAnnotations, classDescriptor, arguments)
}
