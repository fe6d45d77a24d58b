package unnamed;

/**
 * 宿主设置的请求头来源：AdSdkCore.getRequestHeader 用它所持有的 Application 生成公共请求头
 */
public interface RequestHeaderHandler {
}
