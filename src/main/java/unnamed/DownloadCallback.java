/*
 * Generic single-argument callback that returns a result of type R.
 */
package unnamed;

/**
 * 单参数回调：以参数调用，返回结果
 */
public interface DownloadCallback<P, R> {
    R invoke(P param);
}
