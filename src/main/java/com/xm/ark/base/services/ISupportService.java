/*
 * Declares the UI entry points of a support module service: dialogs for sign-in, winnings, coins
 * and a wheel, wheel fragments, pages for agreement, policy, withdrawal and idiom answers, and a
 * record of when a reward dialog last auto-showed. EmptyService implements all twenty-one methods
 * by writing the same warning with a null tag; the two fragment factories return null and
 * needShowPlayEndDialog returns false, so nothing is shown.
 */
package com.xm.ark.base.services;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.xm.ark.base.beans.AdModuleExcitationBean;
import com.xm.ark.base.beans.GeneralWinningDialogBean;
import com.xm.ark.base.beans.qzxsign.QzxSignInDialogBean;
import com.xm.ark.base.beans.sign.SignInDialogBean;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.services.base.BaseModuleService;
import com.xm.ark.base.services.base.IModuleService;
import com.xm.ark.base.utils.log.LogUtils;

import org.json.JSONObject;

import unnamed.StringDecoder;

@Keep
public interface ISupportService extends IModuleService {

    /**
     * Starts with a capital letter, unlike the other methods; every implementation must override
     * it under this exact spelling.
     */
    void LaunchGeneralDialog(Context context, int type, String iconUrl, SceneAdPath scenePath);

    Fragment generateWheelFragment(SceneAdPath scenePath);

    /**
     * Same as the one-argument overload but adds a flag for a full-screen ad; a caller gets a
     * Fragment it must attach itself.
     */
    Fragment generateWheelFragment(SceneAdPath scenePath, boolean needFullScreenAd);

    void launchAgreementPage(Context context);

    void launchIdiomAnswer(Context context, Intent intent);

    void launchPolicyPage(Context context);

    void launchWithdrawActivity(Context context);

    /**
     * Tells the caller whether to show a dialog after playback for the given excitation bean;
     * EmptyService answers false.
     */
    boolean needShowPlayEndDialog(AdModuleExcitationBean excitationBean);

    void openAddCoinDialog(Context context, JSONObject actionJson);

    void openJddDialog(Context context, int use_coin, long adid, SceneAdPath scenePath);

    void openSignFuliActivity(Context context, Intent intent);

    void openWheel(Context context, Intent intent);
    
    void openWheel(String scene, SceneAdPath scenePath);
    
    void recordLastAutoShowRewardDialogTime(String type);

    void showGeneralWinningDialog(GeneralWinningDialogBean generalWinningDialogBean, @NonNull SceneAdPath scenePath);

    void showGeneralWinningDialog(String scene, @NonNull SceneAdPath scenePath);

    void showGeneralWinningDialog2(GeneralWinningDialogBean generalWinningDialogBean, @NonNull SceneAdPath scenePath);

    void showQzxSignInDialog(QzxSignInDialogBean qzxSignInDialogBean, SceneAdPath scenePath);

    void showSignInDialog(SignInDialogBean signInDialogBean, SceneAdPath scenePath);

    void showSignInDialog(String scene, SceneAdPath scenePath);

    void showZjtxNewUserDialog(String scene);

    @Keep
    final class EmptyService extends BaseModuleService implements ISupportService {
        /**
         * Public warning text written by every method below, each time with a null log tag.
         */
        public static final String ERROR_MSG = StringDecoder.decode("");

        @Override
        public void LaunchGeneralDialog(Context context, int type, String iconUrl, SceneAdPath scenePath) {
            LogUtils.logw(null, ERROR_MSG);
        }

        @Override
        public Fragment generateWheelFragment(SceneAdPath scenePath) {
            LogUtils.logw(null, ERROR_MSG);
            // Null means no fragment, so a caller adding the result to a FragmentManager must
            // check first.
            return null;
        }

        @Override
        public void launchAgreementPage(Context context) {
            LogUtils.logw(null, ERROR_MSG);
        }

        @Override
        public void launchIdiomAnswer(Context context, Intent intent) {
            LogUtils.logw(null, ERROR_MSG);
        }

        @Override
        public void launchPolicyPage(Context context) {
            LogUtils.logw(null, ERROR_MSG);
        }

        @Override
        public void launchWithdrawActivity(Context context) {
            LogUtils.logw(null, ERROR_MSG);
        }

        @Override
        public boolean needShowPlayEndDialog(AdModuleExcitationBean excitationBean) {
            LogUtils.logw(null, ERROR_MSG);
            // False means no play-end dialog is requested for any bean.
            return false;
        }

        @Override
        public void openAddCoinDialog(Context context, JSONObject extraInfo) {
            LogUtils.logw(null, ERROR_MSG);
        }

        @Override
        public void openJddDialog(Context context, int use_coin, long adid, SceneAdPath scenePath) {
            LogUtils.logw(null, ERROR_MSG);
        }

        @Override
        public void openSignFuliActivity(Context context, Intent intent) {
            LogUtils.logw(null, ERROR_MSG);
        }

        @Override
        public void openWheel(String scene, SceneAdPath scenePath) {
            LogUtils.logw(null, ERROR_MSG);
        }

        @Override
        public void recordLastAutoShowRewardDialogTime(String type) {
            LogUtils.logw(null, ERROR_MSG);
        }

        /**
         * The scene argument is named actionKey here; only its type and position must match the
         * interface.
         */
        @Override
        public void showGeneralWinningDialog(String actionKey, @NonNull SceneAdPath scenePath) {
            LogUtils.logw(null, ERROR_MSG);
        }

        @Override
        public void showGeneralWinningDialog2(GeneralWinningDialogBean generalWinningDialogBean, @NonNull SceneAdPath scenePath) {
            LogUtils.logw(null, ERROR_MSG);
        }

        @Override
        public void showQzxSignInDialog(QzxSignInDialogBean qzxSignInDialogBean, SceneAdPath scenePath) {
            LogUtils.logw(null, ERROR_MSG);
        }

        @Override
        public void showSignInDialog(String actionKey, SceneAdPath scenePath) {
            LogUtils.logw(null, ERROR_MSG);
        }

        @Override
        public void showZjtxNewUserDialog(String actionKey) {
            LogUtils.logw(null, ERROR_MSG);
        }

        /**
         * Returns null like the one-argument overload; the boolean is not read.
         */
        @Override
        public Fragment generateWheelFragment(SceneAdPath scenePath, boolean b) {
            LogUtils.logw(null, ERROR_MSG);
            return null;
        }

        @Override
        public void openWheel(Context context, Intent intent) {
            LogUtils.logw(null, ERROR_MSG);
        }

        @Override
        public void showGeneralWinningDialog(GeneralWinningDialogBean generalWinningDialogBean, @NonNull SceneAdPath scenePath) {
            LogUtils.logw(null, ERROR_MSG);
        }

        @Override
        public void showSignInDialog(SignInDialogBean signInDialogBean, SceneAdPath scenePath) {
            LogUtils.logw(null, ERROR_MSG);
        }
    }
}
