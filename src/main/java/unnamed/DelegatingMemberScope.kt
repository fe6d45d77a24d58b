/*
 * Forwards each MemberScope lookup to whatever getDelegate returns at that moment, so a subclass
 * only supplies the delegate. Nothing is cached, and results, null included, come straight from
 * the delegate. getUnwrappedScope recurses through delegating scopes, so A over B over a plain
 * scope C yields C.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope

abstract class DelegatingMemberScope : MemberScope {

    /**
     * Called afresh by every forwarding method, so changing what it returns redirects later
     * lookups.
     */
    abstract fun getDelegate(): MemberScope

    override fun getClassifierNames(): Set<JvmName>? = getDelegate().getClassifierNames()

    override fun getContributedClassifier(
        name: JvmName,
        location: HasLocation
    ): ClassifierDescriptor? = getDelegate().getContributedClassifier(name, location)

    override fun getContributedDescriptors(
        kindFilter: DescriptorKindFilter,
        nameFilter: AdCallbackHolder<JvmName, Boolean>
    ): Collection<DeclarationDescriptor3> = getDelegate().getContributedDescriptors(kindFilter, nameFilter)

    override fun getContributedFunctions(
        name: JvmName,
        location: HasLocation
    ): Collection<FunctionDescriptor> = getDelegate().getContributedFunctions(name, location)

    override fun getContributedVariables(
        name: JvmName,
        location: HasLocation
    ): Collection<WidgetGuideTypeInfo> = getDelegate().getContributedVariables(name, location)

    override fun getFunctionNames(): Set<JvmName> = getDelegate().getFunctionNames()

    override fun getVariableNames(): Set<JvmName> = getDelegate().getVariableNames()

    // Follows nested delegating scopes down to the innermost one.
    fun getUnwrappedScope(): MemberScope =
        if (getDelegate() is DelegatingMemberScope)
            (getDelegate() as DelegatingMemberScope).getUnwrappedScope()
        else getDelegate()
}
