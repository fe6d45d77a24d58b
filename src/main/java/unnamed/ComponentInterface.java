package unnamed;

/**
 * 被 {@link ComponentWrapper} 包装、接收语音合成回调的组件
 */
public interface ComponentInterface {
}
