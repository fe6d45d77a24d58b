package unnamed;

public class WrappedRequest extends BaseRequest {
    public WrappedRequest(ComponentHub componentHub) {
        super(componentHub);
    }
}
