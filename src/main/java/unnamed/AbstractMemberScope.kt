/*
 * A member scope whose lookups all return empty collections or null. The two name-set methods are
 * built from O00O000O filtered by kind, so a subclass that overrides O00O000O also fills those
 * name sets.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope
import kotlin.reflect.jvm.internal.impl.utils.o0O0o0oO

abstract class AbstractMemberScope : MemberScope {
    override fun O00O000O(kindFilter: DescriptorKindFilter, nameFilter: DownloadCallback<in JvmName, Boolean>): Collection<DeclarationDescriptor3> {
        return emptyList<DeclarationDescriptor3>()
    }

    override fun o0O0Oo0(name: JvmName, location: HasLocation): Collection<WidgetGuideTypeInfo> {
        return emptyList<WidgetGuideTypeInfo>()
    }

    // Names of all contributed functions
    override fun o0O0o0oO(): Set<JvmName> {
        // Asks O00O000O for FUNCTIONS, keeps only WidgetGuideTypeInfo results and collects their
        // names into a set, so duplicate names collapse to one entry. With the default O00O000O
        // the set is empty.
        return O00O000O(DescriptorKindFilter.FUNCTIONS, o0O0o0oO)
                .filterIsInstance<WidgetGuideTypeInfo>()
                .mapTo(mutableSetOf<JvmName>(), { it.name })
    }

    override fun o0o0OOOo(name: JvmName, location: HasLocation): Collection<VariableDescriptor> {
        return emptyList<VariableDescriptor>()
    }

    // Names collected with the variables kind filter
    override fun oOO000OO(): Set<JvmName> {
        // This works like the function names but keeps VariableDescriptor results instead.
        return O00O000O(DescriptorKindFilter.VARIABLES, o0O0o0oO)
                .filterIsInstance<VariableDescriptor>()
                .mapTo(mutableSetOf(), { it.name })
    }

    /**
     * Returns null instead of an empty set, so callers must handle null.
     */
    override fun o0ooooo0(): Set<JvmName>? {
        return null
    }

    override fun ooOo0oOO(name: JvmName, location: HasLocation): ClassifierDescriptor? {
        return null
    }
}
