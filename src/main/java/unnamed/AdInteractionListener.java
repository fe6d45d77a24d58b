/*
 * Callbacks for an interactive ad: clicked, closed, or failed with a reason.
 */
package unnamed;

/**
 * 互动广告的交互回调：点击、关闭、失败
 */
public interface AdInteractionListener {
    void onAdClick();

    void onClose();

    void onFail(String reason);
}
