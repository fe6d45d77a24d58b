package unnamed;

/**
 * 风控 SDK 返回设备 aid 的监听：result 为结果码，aid 为设备标识
 */
public interface AidListener {
    void onAidResult(int result, String aid);
}
