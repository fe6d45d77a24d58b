/*
 * Lets each continue-button state drive the result dialog without knowing its class: close it,
 * restyle the button, trigger an interstitial, or play the gift animation with a listener.
 */
package com.xm.ark.support.functions.idiom_answer.view;

import com.xm.ark.support.views.CommonRewardGiftView;

/**
 * 答题结果弹窗：供"继续"按钮的各状态调用
 */
public interface IResultDialog {

    void close();

    void renderContinueBtn(boolean loop);

    void setContinueBtnText(String btnText);

    void showErrInteraction();

    void showInteraction2();

    void showGiftAnim(CommonRewardGiftView.IAnimationListener listener);
}
