/*
 * Implements the component service interface with no fields at all. Values given to either init
 * overload or to any setter are dropped and never come back from the matching getters. A caller
 * holding this instance sees an uninitialized service with every boolean flag false. It also gets
 * no Application, version, content id or wallpaper service name. Any handler passed in is
 * discarded without ever being called.
 */
package unnamed;

import android.app.Application;

import com.tt.union.IComponentService;

/**
 * No-operation {@link IComponentService}: every setter does nothing and every
 * getter returns {@code false} or {@code null}.
 */
public class NoOpComponentService implements IComponentService {

    /**
     * Both init overloads ignore their arguments, so the Application and channel details given
     * here cannot be read back later.
     */
    @Override
    public void init(Application myApplication, String channelId, String channelName, String channelDesc, boolean enableDebug, int logLevel) {
        // no-op
    }

    @Override
    public void init(Application myApplication, String channelId, String channelName, boolean enableDebug, int logLevel) {
        // no-op
    }

    /**
     * Stays false even after either init call, so a caller waiting for initialization never sees
     * it complete.
     */
    @Override
    public boolean isInitialized() {
        return false;
    }

    @Override
    public String getVersion() {
        // A caller that prints or compares the version must handle null.
        return null;
    }

    @Override
    public void registerCallbacks(Application app) {
        // no-op
    }

    @Override
    public void setContentId(String contentId) {
        // no-op
    }

    @Override
    public String getContentId() {
        // Returns null even right after setContentId, because that value was dropped.
        return null;
    }

    @Override
    public void setWallpaperServiceName(String serviceName) {
        // no-op
    }

    @Override
    public String getWallpaperServiceName() {
        return null;
    }

    @Override
    public void setIsInstallGuideEnable(boolean enable) {
        // no-op
    }

    @Override
    public void setLogcatEnabled(boolean enable) {
        // no-op
    }

    @Override
    public void setWriteLogFile(boolean enable) {
        // no-op
    }

    @Override
    public void setOAEnabled(boolean enable) {
        // no-op
    }

    /**
     * Returns false whatever setOAEnabled was given; every later setter and getter pair behaves
     * the same way.
     */
    @Override
    public boolean isOAEnabled() {
        return false;
    }

    @Override
    public boolean isLogcatEnabled() {
        return false;
    }

    @Override
    public boolean canWriteLogFile() {
        return false;
    }

    @Override
    public void setIsHalfTimes(boolean isHalfTimes) {
        // no-op
    }

    @Override
    public boolean isIsHalfTimes() {
        return false;
    }

    @Override
    public void setIsDoubleIntervalWhenWallpaperServiceAlive(boolean isDouble) {
        // no-op
    }

    @Override
    public boolean isDoubleIntervalWhenWallpaperServiceAlive() {
        return false;
    }

    @Override
    public void setIsDoubleDelayInitTime(boolean isDouble) {
        // no-op
    }

    @Override
    public boolean isDoubleDelayInitTime() {
        return false;
    }

    @Override
    public void setForegroundEnable(boolean enable) {
        // no-op
    }

    /**
     * Returns null even though both init overloads take an Application, because nothing is stored.
     */
    @Override
    public Application getApplication() {
        return null;
    }

    @Override
    public boolean isNewSceneOSEnable() {
        return false;
    }

    @Override
    public void setNewSceneOSEnable(boolean enable) {
        // no-op
    }

    @Override
    public void setSysCloseOldStyle(boolean enable) {
        // no-op
    }

    @Override
    public boolean isSysCloseOldStyle() {
        return false;
    }

    @Override
    public void setSysShowFlowAD(boolean enable) {
        // no-op
    }

    @Override
    public boolean isSysShowFlowAD() {
        return false;
    }

    @Override
    public void setSysShowSplashAd(boolean enable) {
        // no-op
    }

    @Override
    public boolean isSysShowSplashAd() {
        return false;
    }

    @Override
    public void setUnlockOldStyle(boolean enable) {
        // no-op
    }

    /**
     * The handler is dropped and never invoked; setShownCountHandler, setTestHandler and
     * setTimeTaskHandler do the same with theirs.
     */
    @Override
    public void setAutoStartHandler(IAutoStartHandler handler) {
        // no-op
    }

    @Override
    public void setShownCountHandler(IShownCountHandler handler) {
        // no-op
    }

    @Override
    public void setTimerSceneEnable(boolean enable) {
        // no-op
    }

    @Override
    public boolean isTimerSceneEnable() {
        return false;
    }

    @Override
    public void useCustomLockScreenStyle() {
        // no-op
    }

    @Override
    public void updateTestMode(boolean testMode) {
        // no-op
    }

    /**
     * Returns false whatever value updateTestMode last received.
     */
    @Override
    public boolean isTestMode() {
        return false;
    }

    @Override
    public void setRandomUrlEnable(boolean enable) {
        // no-op
    }

    @Override
    public void testPageResultReport() {
        // no-op
    }

    /**
     * No configuration is requested here, and requestConfigForce likewise ignores its task id.
     */
    @Override
    public void requestConfigBySceneSdk() {
        // no-op
    }

    @Override
    public void requestConfigForce(int taskId) {
        // no-op
    }

    @Override
    public void setTestHandler(ITestHandler handler) {
        // no-op
    }

    @Override
    public void setTimeTaskHandler(ITimeTaskHandler handler) {
        // no-op
    }
}
