package unnamed;

/**
 * 发出请求的请求器（由 {@link RequestBuilder2#execute} 返回）
 */
public interface RequestHandle {
}
