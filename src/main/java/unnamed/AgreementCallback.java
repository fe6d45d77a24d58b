package unnamed;

/**
 * 隐私协议检查的结果回调
 */
public interface AgreementCallback {

    /**
     * 隐私弹窗状态：0 展示，1 同意，2 拒绝
     */
    void onSplashStatus(int status);

    /**
     * 已同意隐私协议，启动应用
     */
    void startApp();
}
