/*
 * Continue-button state for a right-answer streak. The button is drawn looping, and a click plays
 * the gift animation with this object as its listener. Only when that animation ends is the
 * interstitial shown and the dialog closed.
 */
package com.xm.ark.support.functions.idiom_answer.view.continue_btn_state;

import com.xm.ark.support.functions.idiom_answer.view.IResultDialog;
import com.xm.ark.support.views.CommonRewardGiftView;

/**
 * 连续答对到间隔次数：先播领红包动画，动画结束后展示插屏再继续答题
 */
public class AnswerRightMoreState implements IContinueBtnState, CommonRewardGiftView.IAnimationListener {

    public IResultDialog resultDialog;

    public AnswerRightMoreState(IResultDialog resultDialog) {
        this.resultDialog = resultDialog;
    }

    @Override
    public void render() {
        if (resultDialog != null) {
            resultDialog.renderContinueBtn(true);
        }
    }

    @Override
    public void handleClick() {
        if (resultDialog != null) {
            resultDialog.showGiftAnim(this);
        }
    }

    /**
     * Called back when the gift animation ends; after destroy the null check turns a late callback
     * into a no-op.
     */
    @Override
    public void onEnd() {
        if (resultDialog != null) {
            resultDialog.showInteraction2();
            resultDialog.close();
        }
    }

    @Override
    public void handleDelayTime() {
    }

    @Override
    public void destroy() {
        // Drops the dialog reference so that later clicks or animation callbacks do nothing.
        resultDialog = null;
    }
}
