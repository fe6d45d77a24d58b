package unnamed;

/**
 * 语音合成引擎的监听者
 */
public interface ComponentContract {
}
