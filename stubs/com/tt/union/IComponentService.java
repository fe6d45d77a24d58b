// Stand-in for com.tt.union.IComponentService (an unserved out-of-app scene SDK): the interface its service implements.
package com.tt.union;

import android.app.Application;

public interface IComponentService {

    void init(Application myApplication, String channelId, String channelName, String channelDesc, boolean enableDebug, int logLevel);

    void init(Application myApplication, String channelId, String channelName, boolean enableDebug, int logLevel);

    boolean isInitialized();

    String getVersion();

    void registerCallbacks(Application app);

    void setContentId(String contentId);

    String getContentId();

    void setWallpaperServiceName(String serviceName);

    String getWallpaperServiceName();

    void setIsInstallGuideEnable(boolean enable);

    void setLogcatEnabled(boolean enable);

    void setWriteLogFile(boolean enable);

    void setOAEnabled(boolean enable);

    boolean isOAEnabled();

    boolean isLogcatEnabled();

    boolean canWriteLogFile();

    void setIsHalfTimes(boolean isHalfTimes);

    boolean isIsHalfTimes();

    void setIsDoubleIntervalWhenWallpaperServiceAlive(boolean isDouble);

    boolean isDoubleIntervalWhenWallpaperServiceAlive();

    void setIsDoubleDelayInitTime(boolean isDouble);

    boolean isDoubleDelayInitTime();

    void setForegroundEnable(boolean enable);

    Application getApplication();

    boolean isNewSceneOSEnable();

    void setNewSceneOSEnable(boolean enable);

    void setSysCloseOldStyle(boolean enable);

    boolean isSysCloseOldStyle();

    void setSysShowFlowAD(boolean enable);

    boolean isSysShowFlowAD();

    void setSysShowSplashAd(boolean enable);

    boolean isSysShowSplashAd();

    void setUnlockOldStyle(boolean enable);

    void setAutoStartHandler(IAutoStartHandler handler);

    void setShownCountHandler(IShownCountHandler handler);

    void setTimerSceneEnable(boolean enable);

    boolean isTimerSceneEnable();

    void useCustomLockScreenStyle();

    void updateTestMode(boolean testMode);

    boolean isTestMode();

    void setRandomUrlEnable(boolean enable);

    void testPageResultReport();

    void requestConfigBySceneSdk();

    void requestConfigForce(int taskId);

    void setTestHandler(ITestHandler handler);

    void setTimeTaskHandler(ITimeTaskHandler handler);

    interface IAutoStartHandler {
    }

    interface IShownCountHandler {
    }

    interface ITestHandler {
    }

    interface ITimeTaskHandler {
    }
}
