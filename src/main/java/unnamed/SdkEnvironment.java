/*
 * Lazy singleton through the Holder class. The environment value is read from AdSdkCore on every
 * call, not cached.
 */
package unnamed;

/**
 * 当前 SDK 接入的服务环境
 */
public final class SdkEnvironment {

    public static class Holder {
        public static final SdkEnvironment INSTANCE = new SdkEnvironment();
    }

    private SdkEnvironment() {
    }

    /**
     * 请求参数里的环境值：1 正式服，0 测试服
     */
    public int getEnvValue() {
        return AdSdkCore.isOnlineNetMode() ? 1 : 0;
    }
}
