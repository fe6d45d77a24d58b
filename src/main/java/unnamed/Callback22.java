/*
 * A single no-argument callback that the implementer runs when the flow it was handed to
 * completes.
 */
package unnamed;

/**
 * 隐私政策流程结束（如注销后重置）时的回调
 */
public interface Callback22 {
    void onFinish();
}
