/*
 * Describes a function interface of a given kind and arity for Kotlin reflection. Its modality is
 * ABSTRACT and its class kind is INTERFACE, and it takes its name from the kind's numbered class
 * name. Construction builds arity contravariant parameters P1..Pn plus a covariant R. The inner
 * type constructor exposes that same list and computes supertypes by resolving built-in class ids
 * in the containing declaration's module, throwing if one cannot be found.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.builtins.functions.FunctionClassKind
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind
import kotlin.reflect.jvm.internal.impl.descriptors.Modality
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory
import kotlin.reflect.jvm.internal.impl.types.Variance

class FunctionClassDescriptor constructor(
    private val storageManager: pv1,
    private val containingDeclaration: ah1,
    val functionKind: FunctionClassKind,
    val arity: Int
) : mi1(storageManager, functionKind.numberedClassName(arity)) {
    private val typeConstructor = FunctionTypeConstructor()

    val memberScope = sf1(storageManager, this)

    /**
     * Assigned once in init and sized arity + 1: arity 2 gives [P1, P2, R], and arity 0 gives only
     * [R].
     */
    val typeParameters: List<rh1>

    init {
        // Value parameters P1..Pn come first, the return type R last.
        val result = arrayListOf<rh1>()
        for (i in 1..arity) {
            // The list size at each add becomes the parameter's index, so P1 is 0 and R is last,
            // at index arity.
            addTypeParameter(result, Variance.IN_VARIANCE, "P$i")
        }
        addTypeParameter(result, Variance.OUT_VARIANCE, "R")
        typeParameters = result.toList()
    }

    override fun oOoo00(): Modality = Modality.ABSTRACT

    override fun getVisibility(): ug1 = tg1.o0ooooo0_3

    override fun isExternal(): Boolean = false

    override fun isInline(): Boolean = false

    override fun o00O0(): Boolean = false

    override fun o00o0Oo0(): Boolean = false

    override fun oO000O0(): Boolean = false

    override fun O00O000O(): ClassKind = ClassKind.INTERFACE

    override fun oO0OoOOo(): Boolean = false

    override fun getAnnotations(): di1 = di1.o0O0o0oO.o0O0Oo0

    override fun getSource(): mh1 = mh1.o0O0o0oO

    /**
     * The descriptor and its type constructor return this same list, so both always report the
     * same parameters.
     */
    override fun o00oooOO(): List<rh1> =
            typeParameters

    override fun o0O0Oo0(): ng1 =
            containingDeclaration

    override fun ooOOOO0o(): zw1 = typeConstructor

    /**
     * Returns a shared scope object from MemberScope, not this descriptor's own memberScope.
     */
    override fun ooOoOO0(): MemberScope = MemberScope.o0O0o0oO.o0O0Oo0

    /**
     * The refiner argument is ignored, and the same memberScope is returned for every refiner.
     */
    override fun oOOoOO0o(kotlinTypeRefiner: rx1): MemberScope =
            memberScope

    override fun oO0O0oOo(): Collection<Nothing> = emptyList()

    override fun ooOO0o00(): ig1? = null

    override fun oO00OooO(): Collection<Nothing> = emptyList()

    override fun oOoOOO0o(): hg1? = null

    override fun oOooOOOo(): Boolean = false

    override fun oo0OOoOO(): Boolean = false

    override fun ooOo0oo0(): Boolean = false

    override fun toString(): String = name.o0O0Oo0()

    inner class FunctionTypeConstructor : rv1(storageManager) {
        override fun getParameters(): List<rh1> =
                typeParameters

        override fun o0O0Oo0(): kg1 =
                this@FunctionClassDescriptor

        override fun oOoo00_2(): ig1 =
                this@FunctionClassDescriptor

        override fun o0ooooo0(): Collection<lw1> {
            // Function and SuspendFunction get a single Function supertype. KFunction gets
            // KFunction plus the Function class numbered by arity, and KSuspendFunction gets
            // KFunction plus the numbered SuspendFunction class.
            val classIds = when (functionKind) {
                FunctionClassKind.Function, FunctionClassKind.SuspendFunction -> listOf(functionClassId)
                FunctionClassKind.KFunction ->
                    listOf(
                            kFunctionClassId,
                            dq1(
                                    nf1.o00OOO0,
                                    FunctionClassKind.Function.numberedClassName(arity)
                            )
                    )
                FunctionClassKind.KSuspendFunction ->
                    listOf(
                            kFunctionClassId,
                            dq1(
                                    nf1.oOO000OO,
                                    FunctionClassKind.SuspendFunction.numberedClassName(arity)
                            )
                    )
            }

            val module = containingDeclaration.o0O0Oo0()

            // Example with arity 2 and parameters [P1, P2, R]: a supertype that declares one
            // parameter receives [R], and one that declares three receives [P1, P2, R].
            return classIds.map {
                // If the module has no class for an id, the whole supertype computation fails with
                // IllegalStateException.
                val functionType = jq0.oOoo00O0(module, it)
                        ?: throw IllegalStateException("Built-in class $it not found")

                // The supertype takes the trailing type parameters, as many as it declares.
                KotlinTypeFactory.o0ooooo0(
                        di1.o0O0o0oO.o0O0Oo0,
                        functionType,
                        typeParameters.takeLast(functionType.ooOOOO0o().parameters.size).map { ex1(it.ooo0o()) }
                )
            }.toList()
        }

        override fun oO0oOOo0(): ph1 =
                ph1.o0O0o0oO.o0O0o0oO

        override fun o0o0OOOo(): Boolean = true

        override fun toString() = this@FunctionClassDescriptor.toString()
    }

    companion object {
        /**
         * These class ids are built once in the companion and shared by every descriptor instance.
         */
        private val functionClassId = dq1(nf1.o00OOO0, gq1.oOO000OO("Function"))
        private val kFunctionClassId = dq1(nf1.ooOOOO0o, gq1.oOO000OO("KFunction"))

        /**
         * Adds a type parameter owned by this descriptor. Its index is the list size before the
         * add, so indices follow insertion order starting at 0.
         */
        private fun FunctionClassDescriptor.addTypeParameter(
            result: ArrayList<rh1>,
            variance: Variance,
            name: String
        ) {
            result.add(
                    rj1.oOOoOOO(
                            this, di1.o0O0o0oO.o0O0Oo0, false,
                            variance, gq1.oOO000OO(name), result.size,
                            storageManager
                    )
            )
        }
    }
}
