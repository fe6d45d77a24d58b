/*
 * State used when the answer count reaches the ad interval. The button gets a decoded label, and a
 * click shows the second interstitial and then closes the dialog. Null checks keep render and
 * handleClick harmless after destroy.
 */
package com.xm.ark.support.functions.idiom_answer.view.continue_btn_state;

import com.xm.ark.support.functions.idiom_answer.view.IResultDialog;

import unnamed.StringDecoder;

/**
 * 答题次数到间隔：继续答题前展示插屏
 */
public class PlayTimeMoreState implements IContinueBtnState {

    public IResultDialog resultDialog;

    public PlayTimeMoreState(IResultDialog resultDialog) {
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
