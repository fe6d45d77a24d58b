/*
 * Decides whether leaving a page is held back by a daily exit tip dialog. When the module config
 * turns the popup on and still has usable awards, and the controller has no showing today for that
 * module name, it shows the dialog, stores the time and reports the exit as intercepted.
 */
package com.xm.ark.support.functions.extra_reward.controller;

import android.app.Activity;
import android.text.format.DateUtils;

import com.xm.ark.adcore.base.views.DayRewardExitTipDialog;
import com.xm.ark.base.beans.AdModuleExcitationBean;

/**
 * description : 另外的额外惊喜 退出提示处理
 */
public class ExitTipHandle {

    /**
     * 是否拦截
     */
    public static boolean Intercept(Activity activity, AdModuleExcitationBean moduleConfig) {
        // All three checks must pass. A null config, a switch value other than 1, or zero usable
        // awards lets the exit go ahead.
        if (moduleConfig != null
                && moduleConfig.getExitPopupSwitch() == 1
                && moduleConfig.getUsableAwardCount() > 0) {
            String moduleName = moduleConfig.getModuleName();
            if (!DateUtils.isToday(ExtraRewardController.getIns(activity).getLastShowExitPopTime(moduleName))) { // 过滤当日已弹过的
                DayRewardExitTipDialog dialog = new DayRewardExitTipDialog(activity);
                dialog.showWithBean(moduleConfig);
                // Recording after showing makes the isToday check true for the rest of the day, so
                // later calls that day return false for this module name.
                ExtraRewardController.getIns(activity).recordExitTipTime(moduleName);
                return true;
            }
        }
        return false;
    }
}
