/*
 * State for a wrong answer. Instead of the looping style, the button gets a decoded label, and a
 * click shows the wrong-answer interstitial before closing the dialog. Each method checks for
 * null, so nothing happens after destroy.
 */
package com.xm.ark.support.functions.idiom_answer.view.continue_btn_state;

import com.xm.ark.support.functions.idiom_answer.view.IResultDialog;

import unnamed.StringDecoder;

/**
 * 答错：继续答题，关闭前展示答错插屏
 */
public class DefaultContinueBtnState implements IContinueBtnState {

    public IResultDialog resultDialog;

    public DefaultContinueBtnState(IResultDialog resultDialog) {
        this.resultDialog = resultDialog;
    }

    @Override
    public void render() {
        if (resultDialog != null) {
            resultDialog.setContinueBtnText(StringDecoder.decode(""));
        }
    }

    @Override
    public void handleClick() {
        if (resultDialog != null) {
            resultDialog.showErrInteraction();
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
