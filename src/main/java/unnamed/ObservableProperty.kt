package unnamed

abstract class ObservableProperty<V>(initialValue: V) : ReadWriteDelegate<Any?, V> {
    private var value = initialValue

    override fun getValue(thisRef: Any?, property: KPropertyBase<*>): V = value

    override fun setValue(thisRef: Any?, property: KPropertyBase<*>, value: V) {
        val oldValue = this.value
        if (!beforeChange(property, oldValue, value)) {
            return
        }
        this.value = value
    }

    /**
     * The callback which is called before a change to the property value is attempted.
     * The value of the property hasn't been changed yet, when this callback is invoked.
     * If the callback returns `true` the value of the property will be assigned to the new one,
     * and if the callback returns `false` the value of the property will remain the old one.
     */
    open fun beforeChange(property: KPropertyBase<*>, oldValue: V, newValue: V): Boolean = true
}
