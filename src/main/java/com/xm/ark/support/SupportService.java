/*
 * Opens the support module's feature screens: each method builds an Intent for one activity-style
 * dialog or page, or builds a WheelFragment for the caller to host. Launches go one of two ways.
 * Some use the caller's Context through startActivityCommon or AppUtils.startActivitySafely.
 * Others use AdSdkCore's application context and call startActivity directly. Several methods
 * parse a JSON string first and forward only selected fields. The two extra-reward methods hand
 * off to the ExtraRewardController instance obtained with the application context. The instance
 * keeps no state of its own; only openWheel(String, SceneAdPath) writes shared state,
 * AdSdkCore.startFrom.
 */
package com.xm.ark.support;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.xm.ark.base.beans.AdModuleExcitationBean;
import com.xm.ark.base.beans.GeneralWinningDialogBean;
import com.xm.ark.base.beans.qzxsign.QzxSignInDialogBean;
import com.xm.ark.base.beans.sign.SignInDialogBean;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.services.ISupportService;
import com.xm.ark.base.services.base.BaseModuleService;
import com.xm.ark.base.utils.device.AppUtils;
import com.xm.ark.base.utils.log.LogUtils;
import com.xm.ark.support.functions.FunctionEntrance;
import com.xm.ark.support.functions.WinningDialog.GeneralWinningDialog;
import com.xm.ark.support.functions.WinningDialog.GeneralWinningDialog2;
import com.xm.ark.support.functions.extra_reward.controller.ExtraRewardController;
import com.xm.ark.support.functions.idiom_answer.IdiomAnswerActivity;
import com.xm.ark.support.functions.jddFirstDialog.JddFirstDialog;
import com.xm.ark.support.functions.qzxSignInDialog.QzxSignInDialog;
import com.xm.ark.support.functions.signInDialog.SignInDialog;
import com.xm.ark.support.functions.sign_fuli.SceneSdkSignFuliActivity;
import com.xm.ark.support.functions.wheel.WheelActivity1;
import com.xm.ark.support.functions.wheel.WheelFragment;
import com.xm.ark.support.functions.withdraw.WithdrawActivity;
import com.xm.ark.support.functions.zjtxNewUserDialog.ZjtxNewUserDialog;
import com.xm.ark.support.functions.zjtxSignInDialog.ZjtxSignInDialog;
import com.xm.ark.support.views.others.AddCoinDialog;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdSdkCore;
import unnamed.StringDecoder;

@Keep
public class SupportService extends BaseModuleService implements ISupportService {
    /**
     * Uses a magicEnable of true, so the fragment's boolean argument is set unless a caller picks
     * the two-argument overload.
     */
    @Override
    public Fragment generateWheelFragment(SceneAdPath adPath) {
        return generateWheelFragment(adPath, true);
    }

    @Override
    public void launchAgreementPage(Context context) {
        FunctionEntrance.launchAgreementPage(context);
    }

    @Override
    public void launchIdiomAnswer(Context context, Intent intent) {
        startActivityCommon(context, IdiomAnswerActivity.class, intent);
    }

    @Override
    public void launchPolicyPage(Context context) {
        FunctionEntrance.launchPolicyPage(context);
    }

    @Override
    public void launchWithdrawActivity(Context context) {
        startActivityCommon(context, WithdrawActivity.class, null);
    }

    @Override
    public boolean needShowPlayEndDialog(AdModuleExcitationBean moduleExcitationBean) {
        // The caller supplies no Context, so the controller is always looked up with the
        // application context.
        return ExtraRewardController.getIns(AdSdkCore.getAppContext()).needShowPlayEndDialog(moduleExcitationBean);
    }

    @Override
    public void openAddCoinDialog(Context context, JSONObject data) {
        AddCoinDialog.open(context, data);
    }

    @Override
    public void openJddDialog(Context context, int jddType, long packCoin, SceneAdPath adPath) {
        JddFirstDialog.open(context, jddType, packCoin, adPath);
    }

    @Override
    public void openSignFuliActivity(Context context, Intent intent) {
        startActivityCommon(context, SceneSdkSignFuliActivity.class, intent);
    }

    @Override
    public void openWheel(Context context, Intent intent) {
        startActivityCommon(context, WheelActivity1.class, intent);
    }

    @Override
    public void recordLastAutoShowRewardDialogTime(String key) {
        // Same controller lookup as needShowPlayEndDialog, so the recorded time and that check use
        // the same instance.
        ExtraRewardController.getIns(AdSdkCore.getAppContext()).recordLastAutoShowRewardDialogTime(key);
    }

    /**
     * A caller's Intent is reused so its extras reach the target, and null gets a fresh Intent.
     * setClass replaces any component the Intent already named. setFlags replaces every existing
     * flag with NEW_TASK alone, which a non-Activity Context needs to start an activity.
     */
    private void startActivityCommon(Context context, Class<?> target, Intent intent) {
        if (intent == null) {
            intent = new Intent();
        }
        intent.setClass(context, target);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppUtils.startActivitySafely(context, intent);
    }

    @Override
    public void LaunchGeneralDialog(Context context, int type, String jsonString, SceneAdPath adPath) {
        Intent intent = new Intent();
        if (type == 2) {
            intent.setClass(context, GeneralWinningDialog2.class);
        } else {
            intent.setClass(context, GeneralWinningDialog.class);
        }
        intent.putExtra(StringDecoder.decode(""), jsonString);
        intent.putExtra(StringDecoder.decode(""), adPath);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppUtils.startActivitySafely(context, intent);
    }

    @Override
    public void showZjtxNewUserDialog(String sceneName) {
        Intent intent = new Intent();
        intent.setClass(AdSdkCore.getAppContext(), ZjtxNewUserDialog.class);
        intent.putExtra(StringDecoder.decode(""), sceneName);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppUtils.startActivitySafely(AdSdkCore.getAppContext(), intent);
    }

    @Override
    public Fragment generateWheelFragment(SceneAdPath adPath, boolean magicEnable) {
        WheelFragment wheelFragment = new WheelFragment();
        Bundle args = new Bundle();
        args.putBoolean(StringDecoder.decode(""), magicEnable);
        wheelFragment.setAdPath(adPath);
        wheelFragment.setArguments(args);
        return wheelFragment;
    }

    @Override
    public void openWheel(String scene, SceneAdPath adPath) {
        // startFrom is written before the launch, so it keeps the new scene even if startActivity
        // throws. Any launch exception is logged and printed, not passed to the caller.
        try {
            AdSdkCore.startFrom = scene;
            Intent intent = new Intent();
            intent.setClass(AdSdkCore.getAppContext(), WheelActivity1.class);
            intent.putExtra(StringDecoder.decode(""), adPath);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            AdSdkCore.getAppContext().startActivity(intent);
        } catch (Exception exception) {
            LogUtils.loge(null, exception);
            exception.printStackTrace();
        }
    }

    @Override
    public void showGeneralWinningDialog(String jsonStr, @NonNull SceneAdPath adPath) {
        // Only one string field of the JSON is forwarded. optString yields an empty string when
        // that field is missing. Malformed JSON throws JSONException, which is printed, and no
        // dialog is opened.
        try {
            JSONObject dialogJson = new JSONObject(jsonStr);
            String dialogType = dialogJson.optString(StringDecoder.decode(""));
            Intent intent = new Intent(AdSdkCore.getAppContext(), GeneralWinningDialog.class);
            intent.putExtra(StringDecoder.decode(""), dialogType);
            intent.putExtra(StringDecoder.decode(""), adPath);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            AdSdkCore.getAppContext().startActivity(intent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showGeneralWinningDialog(GeneralWinningDialogBean dialogBean, @NonNull SceneAdPath adPath) {
        Intent intent = new Intent(AdSdkCore.getAppContext(), GeneralWinningDialog.class);
        intent.putExtra(StringDecoder.decode(""), dialogBean);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(StringDecoder.decode(""), adPath);
        AdSdkCore.getAppContext().startActivity(intent);
    }

    @Override
    public void showGeneralWinningDialog2(GeneralWinningDialogBean dialogBean, @NonNull SceneAdPath adPath) {
        Intent intent = new Intent(AdSdkCore.getAppContext(), GeneralWinningDialog2.class);
        intent.putExtra(StringDecoder.decode(""), dialogBean);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(StringDecoder.decode(""), adPath);
        AdSdkCore.getAppContext().startActivity(intent);
    }

    @Override
    public void showQzxSignInDialog(QzxSignInDialogBean dialogBean, SceneAdPath adPath) {
        Intent intent = new Intent(AdSdkCore.getAppContext(), QzxSignInDialog.class);
        intent.putExtra(StringDecoder.decode(""), dialogBean);
        intent.putExtra(StringDecoder.decode(""), adPath);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AdSdkCore.getAppContext().startActivity(intent);
    }

    @Override
    public void showSignInDialog(SignInDialogBean signInDialogBean, SceneAdPath adPath) {
        Intent intent = new Intent(AdSdkCore.getAppContext(), SignInDialog.class);
        intent.putExtra(StringDecoder.decode(""), signInDialogBean);
        intent.putExtra(StringDecoder.decode(""), adPath);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AdSdkCore.getAppContext().startActivity(intent);
    }

    @Override
    public void showSignInDialog(String jsonStr, SceneAdPath adPath) {
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            String signInStyle = jsonObject.optString(StringDecoder.decode(""));
            int dialogType = jsonObject.optInt(StringDecoder.decode(""));
            if (dialogType == 1) {
                Intent intent = new Intent(AdSdkCore.getAppContext(), ZjtxSignInDialog.class);
                intent.putExtra(StringDecoder.decode(""), signInStyle);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra(StringDecoder.decode(""), adPath);
                AdSdkCore.getAppContext().startActivity(intent);
            } else {
                Intent intent = new Intent(AdSdkCore.getAppContext(), SignInDialog.class);
                intent.putExtra(StringDecoder.decode(""), signInStyle);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra(StringDecoder.decode(""), adPath);
                AdSdkCore.getAppContext().startActivity(intent);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
