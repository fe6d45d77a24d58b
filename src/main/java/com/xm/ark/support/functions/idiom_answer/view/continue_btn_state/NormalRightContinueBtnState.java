/*
 * State for an ordinary right answer. The button is drawn with the loop flag off, and a click only
 * closes the dialog, with no interstitial. handleDelayTime is empty here, as in every state shown
 * in this package.
 */
package com.xm.ark.support.functions.idiom_answer.view.continue_btn_state;

import com.xm.ark.support.functions.idiom_answer.view.IResultDialog;

/**
 * 答对：继续答题
 */
public class NormalRightContinueBtnState implements IContinueBtnState {

    public IResultDialog resultDialog;

    public NormalRightContinueBtnState(IResultDialog resultDialog) {
        this.resultDialog = resultDialog;
    }

    @Override
    public void render() {
        if (resultDialog != null) {
            resultDialog.renderContinueBtn(false);
        }
    }

    @Override
    public void handleClick() {
        if (resultDialog != null) {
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
