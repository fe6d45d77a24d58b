/*
 * Resumes startup after strategy loading ends by handing the saved strategy JSON to the ad
 * manager's scheduleStart.
 */
package unnamed;

import android.app.Application;

import com.blankj.utilcode.util.SPUtils;

/**
 * 策略配置拉取结束（成功或失败）后继续启动流程
 */
public final class StrategyReadyHandler {
    private StrategyReadyHandler() {
    }

    public static void onReady(Application application) {
        Object manager = AppHelper.adManager;
        // Any other manager type, null included, makes onReady do nothing.
        if (manager instanceof BaseAppInitializer) {
            String strategyJson = SPUtils.getInstance("").getString("strategy_json");
            ((BaseAppInitializer) manager).scheduleStart(application, strategyJson);
        }
    }
}
