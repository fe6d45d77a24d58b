/*
 * Generic callback that delivers a single result of type T.
 */
package unnamed;

/**
 * 单个结果的回调
 */
public interface AdCallback<T> {
    void onResult(T result);
}
