/*
 * Streak state without the gift animation: the looping button leads straight to the second
 * interstitial and then closes the dialog.
 */
package com.xm.ark.support.functions.idiom_answer.view.continue_btn_state;

import com.xm.ark.support.functions.idiom_answer.view.IResultDialog;

/**
 * 连续答对到间隔次数：继续答题前展示插屏
 */
public class AnswerRightMoreState2 implements IContinueBtnState {

    public IResultDialog resultDialog;

    public AnswerRightMoreState2(IResultDialog resultDialog) {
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
            // The interstitial is requested before close, the same order the other ad states use.
            resultDialog.showInteraction2();
            resultDialog.close();
        }
    }

    @Override
    public void handleDelayTime() {
    }

    @Override
    public void destroy() {
        resultDialog = null;
    }
}
