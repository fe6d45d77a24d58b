/*
 * Value object with a fixed name and a mutable label, type, size and index. All five fields take
 * part in equality and hashing.
 */
package unnamed

class ItemSpec(
    @JvmField val name: String,
    @JvmField var label: String,
    @JvmField var type: Int = 1,
    @JvmField var size: Int = 0,
    @JvmField var index: Int = 0
) {

    fun getType(): Int {
        return type
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ItemSpec) return false

        if (name != other.name) return false
        if (label != other.label) return false
        if (type != other.type) return false
        if (size != other.size) return false
        if (index != other.index) return false

        return true
    }

    override fun hashCode(): Int {
        val nameHash = name.hashCode() * 31
        // Folds the fields in declaration order with multiplier 31, matching equals. Changing
        // label, type, size or index changes the hash, so doing that while the object is a key in
        // a hash map or set makes it unreachable there.
        return (((label.hashCode() + nameHash) * 31 + type) * 31 + size) * 31 + index
    }

    override fun toString(): String {
        return StringDecoder.decode("") +
                name + "" +
                label + "" +
                type + "" +
                size + "" +
                index +
                ')'
    }
}
