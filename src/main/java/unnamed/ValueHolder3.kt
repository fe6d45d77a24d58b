package unnamed

import kotlin.jvm.JvmField

/**
 * Basic value holder.
 */
public class ValueHolder3(
    @JvmField
    public val value: CompletionState
)
