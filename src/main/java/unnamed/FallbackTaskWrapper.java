/*
 * BaseMessage subtype adding nothing; both constructors pass their arguments straight up.
 */
package unnamed;

public class FallbackTaskWrapper extends BaseMessage {
    public FallbackTaskWrapper(int what) {
        super(what);
    }

    public FallbackTaskWrapper(int what, Object object) {
        super(what, object);
    }
}
