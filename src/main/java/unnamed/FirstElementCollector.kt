package unnamed

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.flow.internal.AbortFlowException

class FirstElementCollector(private val elementRef: Ref.ObjectRef<Any?>) : ValueFlow {
    // keeps the first value; a second value clears it again and stops the flow
    override suspend fun emit(value: Any?) {
        val empty = FlowSentinels.EMPTY
        val accepted: Boolean
        if (elementRef.element === empty) {
            elementRef.element = value
            accepted = true
        } else {
            elementRef.element = empty
            accepted = false
        }
        if (!accepted) {
            throw AbortFlowException(this)
        }
    }
}
