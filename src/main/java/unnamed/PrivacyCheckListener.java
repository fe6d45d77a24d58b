package unnamed;

/**
 * 隐私检查的结果回调
 */
public interface PrivacyCheckListener {
    /**
     * @param isShowDialog 检查仍在进行 / 弹窗已展示，需等待用户操作
     */
    void onResult(boolean isShowDialog);

    /** 用户已同意 */
    void onAgree();
}
