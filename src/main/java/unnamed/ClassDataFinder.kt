/*
 * Indexes every class proto in one package fragment by its resolved ClassId. resolve looks up an
 * id and bundles the proto with the name resolver, metadata version and source element.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf

class ClassDataFinder(proto: ProtoBuf.PackageFragment,
                      val nameResolver: NameResolver,
                      val metadataVersion: MetadataVersion,
                      val classSource: DownloadCallback<ClassId, SourceElement?>) : ResultResolver {

    /**
     * If two protos resolve to the same ClassId, associateBy keeps the last one.
     */
    val classProtos: Map<ClassId, ProtoBuf.Class> =
            proto.class_List.associateBy({ nameResolver.getClassId(it.fqName) },
                                         { it }
            )

    override fun resolve(classId: ClassId): ClassLoadResult? {
        // An unknown id returns null before classSource is called.
        val classProto = classProtos[classId] ?: return null
        return ClassLoadResult(nameResolver, classProto, metadataVersion, classSource(classId))
    }
}
