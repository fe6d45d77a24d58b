/*
 * Observable option property that throws IllegalStateException on any change once
 * options.o0O0o0oO_3 is true, and otherwise allows every change.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererOptionsImpl

class ReadOnlyOptionsDelegate(val delegateValue: Any?, initialValue: Any?, val options: DescriptorRendererOptionsImpl) :
    ObservableProperty(initialValue) {

    override fun beforeChange(property: KProperty, oldValue: Any?, newValue: Any?): Boolean {
        if (options.o0O0o0oO_3) {
            throw IllegalStateException("Cannot modify readonly DescriptorRendererOptions")
        }else{
            return true
        }
    }
}
