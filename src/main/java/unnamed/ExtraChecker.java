/*
 * A ModuleBase link that only passes module to the base constructor.
 */
package unnamed;

/**
 * 检查链中的附加项：没有额外的检查
 */
public final class ExtraChecker extends ModuleBase {
    public ExtraChecker(ModuleBase module) {
        super(module);
    }
}
