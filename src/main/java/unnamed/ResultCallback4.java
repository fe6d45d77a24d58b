package unnamed;

/**
 * 结果监听
 */
public interface ResultCallback4 {
    /**
     * 回调通知
     * @param invokeResponse 调用返回
     */
    void onResponse(AppInfoProvider invokeResponse);
}
