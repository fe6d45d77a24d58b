/*
 * Bundles the shared components, name resolver, type and version requirement tables and metadata
 * version needed to deserialize one declaration's contents, and builds a type deserializer and a
 * member deserializer bound to this context. Nested declarations get their own context through
 * createChildContext. That child keeps the same components and container and defaults every table
 * to the parent's. It also chains the parent's type deserializer, so type parameters of outer
 * declarations stay reachable.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.MemberDeserializer
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.TypeDeserializer

/**
 * Holds what is needed to deserialize the declarations of one container: the shared components,
 * the name resolver, the type and version requirement tables, and the type and member deserializers.
 */
class DeserializationContext(
        val components: DeserializationComponents,
        val nameResolver: NameResolver,
        val containingDeclaration: DeclarationDescriptor,
        val typeTable: TypeTable,
        val versionRequirementTable: VersionRequirementTable,
        val metadataVersion: MetadataVersion,
        val container: ContainerInfo?,
        deserializer: TypeDeserializer?,
        typeParameters: List<ProtoBuf.TypeParameter>
) {
    /**
     * Built during construction from this context, the parent type deserializer and this level's
     * type parameter protos. Its debug name embeds the declaration name and the container's
     * presentable name, or a fixed placeholder when container is null.
     */
    val typeDeserializer: TypeDeserializer = TypeDeserializer(
            this,
            deserializer,
            typeParameters,
            "Deserializer for \"${containingDeclaration.name}\"",
            container?.presentableName() ?: "[container not found]"
    )
    val memberDeserializer: MemberDeserializer = MemberDeserializer(this)

    fun createChildContext(
            descriptor: DeclarationDescriptor,
            typeParameterProtos: List<ProtoBuf.TypeParameter>,
            nameResolver: NameResolver = this.nameResolver,
            typeTable: TypeTable = this.typeTable,
            versionRequirementTable: VersionRequirementTable = this.versionRequirementTable,
            metadataVersion: MetadataVersion = this.metadataVersion
    ): DeserializationContext =
            DeserializationContext(
                    components,
                    nameResolver,
                    descriptor,
                    typeTable,
                    // the given table is only taken for metadata versions 1.4 and later
                    if (metadataVersion.major == 1 && metadataVersion.minor >= 4 || metadataVersion.major > 1) versionRequirementTable else this.versionRequirementTable,
                    metadataVersion,
                    container,
                    typeDeserializer,
                    typeParameterProtos
            )
}
