/*
 * Abstracts the result dialog's content so two layouts can be swapped. It exposes the root view,
 * the double-reward and continue buttons and the bottom ad container. It takes commands to show or
 * hide reward parts, set texts, react to the answer result and handle the bottom ad.
 */
package com.xm.ark.support.functions.idiom_answer.view.result_dialog;

import android.view.View;
import android.view.ViewGroup;

import com.xm.ark.adcore.core.AdWorker;

/**
 * 答题结果弹窗的内容视图（两套样式）
 */
public interface IResultDialogView {

    View getContainer();

    View getDoubleRewardBtn();

    View getContinuePlayBtn();

    ViewGroup getBottomAdContainer();

    void handleBottomAdShow(AdWorker bottomAdWorker);

    void showDoubleRewardBtn();

    void hideDoubleRewardBtn();

    void showDoubleRewardBtnTag();

    void hideDoubleRewardBtnTag();

    void setDoubleNum(int num);

    void renderContinueBtn(boolean loop);

    void setContinueBtnText(String btnText);

    void showRewardLayout();

    void hideRewardLayout();

    void showRewardDisplay(int reward);

    void setTitle(String title);

    void onAnswerFinish(boolean answerResult);

    void onShow();

    void showClickAdTagView();

    void hideClickAdTagView();
}
