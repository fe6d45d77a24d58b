/*
 * Visitor over thirteen node kinds. Each method returns R and receives D, an extra argument passed
 * through unchanged, so one implementation can compute different results per traversal.
 */
package unnamed;

public interface NodeVisitor<R, D> {
    R visitGetter(GetterNode node, D data);

    R visitParameter(ParameterNode node, D data);

    R visitFunction(FunctionNode node, D data);

    R visitPackage(PackageNode node, D data);

    R visitVariable(VariableNode node, D data);

    R visitProperty(PropertyNode node, D data);

    R visitSetter(SetterNode node, D data);

    R visitModule(ModuleNode node, D data);

    R visitConstructor(ConstructorNode node, D data);

    R visitTypeParameter(TypeParameterNode node, D data);

    R visitTypeAlias(TypeAliasNode node, D data);

    R visitClass(ClassNode node, D data);

    R visitReceiver(ReceiverNode node, D data);
}
