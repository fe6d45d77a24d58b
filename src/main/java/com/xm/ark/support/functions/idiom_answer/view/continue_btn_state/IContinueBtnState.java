/*
 * Contract the result dialog calls on its current button state; each implementation shown uses
 * destroy to drop its dialog reference.
 */
package com.xm.ark.support.functions.idiom_answer.view.continue_btn_state;

/**
 * 结果弹窗"继续"按钮的状态：显示什么、点击与延时到达时做什么
 */
public interface IContinueBtnState {

    void render();

    void handleClick();

    void handleDelayTime();

    void destroy();
}
