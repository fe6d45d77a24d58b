package unnamed;

/**
 * 任务管理器默认的（不做任何处理的）处理器
 */
public interface EmptyHandler {
}
