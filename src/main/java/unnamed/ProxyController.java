/*
 * Controller that forwards execute to host.delegate.target and reports no result. The target is
 * cast to TargetController on every call, so a target of another type throws ClassCastException.
 */
package unnamed;

public class ProxyController extends BaseController {

    public ProxyController(ProxyHost host) {
        super(host);
    }

    // 将执行转交给宿主持有的目标控制器
    @Override
    public void execute() {
        ((TargetController) host.delegate.target).execute();
    }

    /**
     * Always null; this method does not ask the target for its result.
     */
    @Override
    public ControllerResult getResult() {
        return null;
    }
}
