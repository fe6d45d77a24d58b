package unnamed;

/**
 * 等待在主线程（或后台线程）分发完成消息的任务
 */
public interface CompletionTask {
    /** 分发完成消息 */
    void dispatchCompleted();

    /** 完成消息是否在后台线程分发 */
    boolean isAsync();
}
