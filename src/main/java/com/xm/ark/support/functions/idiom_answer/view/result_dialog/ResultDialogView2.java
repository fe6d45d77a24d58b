/*
 * Second result-dialog style: binds the views of its own layout and implements the view operations
 * that IdiomResultDialog calls. Reward text, the double-reward tag and the user's coin line are
 * filled from format strings, and some are parsed as HTML. The close button doubles as the
 * continue-play button, while moreBtn only carries the continue text. onShow fetches the user's
 * coin and balance from the network to fill the coin line.
 */
package com.xm.ark.support.functions.idiom_answer.view.result_dialog;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.utils.common.ViewUtils;
import com.xm.ark.base.common.account.UserInfoBean;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.support.R;

import java.util.Locale;

import unnamed.RewardUnitUtils;
import unnamed.StringDecoder;

public class ResultDialogView2 extends BaseResultDialogView {

    public TextView rewardDetailText;           //奖励详情文本
    public View doubleRewardBtn;        //看视频双倍领取
    public TextView doubleRewardTag;    //动画数字tag
    public TextView moreBtn;       //继续答题或者拿金币
    public ViewGroup bottomAdContainer;       //广告容器

    public TextView userCoinText;
    public View closeBtn;


    public TextView titleText;

    public ResultDialogView2(Context context) {
        super(context);
    }

    @Override
    public int getLayRes() {
        return R.layout.scenesdk_idiom_result_dialog_container_2;
    }

    /**
     * Looks up every view by id from layout 2. The unit label is formatted once with the current
     * reward unit.
     */
    @Override
    public void initView() {
        rewardDetailText = findViewById(R.id.reward_detail);
        doubleRewardBtn = findViewById(R.id.sceneAdSd_double_btn);
        doubleRewardTag = findViewById(R.id.sceneAdSd_num_anim);
        moreBtn = findViewById(R.id.sceneAdSd_more_btn);
        bottomAdContainer = findViewById(R.id.xmSceneAdContainer);
        closeBtn = findViewById(R.id.close_btn);
        titleText = findViewById(R.id.title);
        TextView unitText = findViewById(R.id.uset_coin_info_unit);
        userCoinText = findViewById(R.id.user_coin_coin_info_num);
        unitText.setText(
                String.format(StringDecoder.decrypt(""),
                        RewardUnitUtils.getRewardUnit()
                ));
    }


    @Override
    public void handleBottomAdShow(final AdWorker bottomAdWorker) {
        if (bottomAdWorker != null) {
            bottomAdContainer.removeAllViews();
            bottomAdWorker.show((Activity) getContext(),14);
        }
    }

    @Override
    public ViewGroup getBottomAdContainer() {
        return bottomAdContainer;
    }

    @Override
    public View getDoubleRewardBtn() {
        return doubleRewardBtn;
    }

    @Override
    public void hideDoubleRewardBtn() {
        ViewUtils.hide(doubleRewardBtn);
    }

    @Override
    public void showDoubleRewardBtn() {
        ViewUtils.show(doubleRewardBtn);
    }

    @Override
    public void hideDoubleRewardBtnTag() {
        ViewUtils.hide(doubleRewardTag);
    }

    /**
     * The tag animation restarts each time the tag is shown, such as after a new double-reward ad
     * loads.
     */
    @Override
    public void showDoubleRewardBtnTag() {
        ViewUtils.show(doubleRewardTag);

        if (doubleRewardTag != null) {
            final Context context = getContext();
            Animation anim = AnimationUtils.loadAnimation(context,
                    R.anim.sceneadsdk_double_btn_tag_anim);
            doubleRewardTag.startAnimation(anim);
        }
    }

    @Override
    public void setDoubleNum(int num) {
        if (doubleRewardTag != null) {
            doubleRewardTag.setText(String.format(
                    StringDecoder.decrypt(""),
                    num));
        }
    }


    /**
     * Returns the close button, so IdiomResultDialog hides, reveals and handles clicks on it as
     * the continue button.
     */
    @Override
    public View getContinuePlayBtn() {
        return closeBtn;
    }

    /**
     * The loop flag is ignored; the text is the same whichever value is passed.
     */
    @Override
    public void renderContinueBtn(boolean loop) {
        if (moreBtn != null) {
            moreBtn.setText(
                    StringDecoder.decrypt(""));
        }
    }

    @Override
    public void setContinueBtnText(String btnText) {
        if (moreBtn != null) {
            moreBtn.setText(btnText);
        }
    }

    @Override
    public void showRewardLayout() {
        ViewUtils.show(rewardDetailText);
    }

    @Override
    public void hideRewardLayout() {
        ViewUtils.hide(rewardDetailText);
    }

    /**
     * Formats the reward amount and reward unit with a Chinese locale. The result is parsed as
     * HTML, so markup in the template styles the number.
     */
    @Override
    public void showRewardDisplay(int reward) {
        if (rewardDetailText != null) {
            String info = String.format(
                    Locale.CHINESE,
                    StringDecoder.decrypt(
                            ""),
                    reward,
                    RewardUnitUtils.getRewardUnit());
            Spanned content = Html.fromHtml(info);
            rewardDetailText.setText(content);
        }
    }

    @Override
    public void setTitle(String title) {
        if (titleText != null) {
            titleText.setText(title);
        }
    }

    /**
     * A correct answer shows the reward and hides the title; a wrong answer does the reverse. In
     * this style, the title set by the dialog is therefore visible only for wrong answers.
     */
    @Override
    public void onAnswerFinish(boolean answerResult) {
        if (answerResult) {
            showRewardLayout();
            ViewUtils.hide(titleText);
        } else {
            hideRewardLayout();
            ViewUtils.show(titleText);
        }
    }

    /**
     * The user info request is asynchronous. Failures are ignored and leave the coin text
     * unchanged, and null user info or a null coin object also skips the update.
     */
    @Override
    public void onShow() {
        IUserService userService = ModuleService.getService(IUserService.class);
        userService.getUserInfoFromNet(
                new ICommonRequestListener<UserInfoBean>() {
                    @Override
                    public void onSuccess(UserInfoBean userInfoBean) {
                        if (userInfoBean != null && userInfoBean.getUserCoin() != null
                                && userCoinText != null) {
                            Spanned content = Html.fromHtml(
                                    String.format(
                                            StringDecoder.decrypt(""),
                                            userInfoBean.getUserCoin().getCoin(),
                                            userInfoBean.getBalance()));
                            userCoinText.setText(content);
                        }
                    }

                    @Override
                    public void onFail(String errorMsg) {

                    }
                });
    }

    /**
     * This style has no click-ad tag, so showing and hiding it do nothing.
     */
    @Override
    public void showClickAdTagView() {
    }

    @Override
    public void hideClickAdTagView() {

    }
}
