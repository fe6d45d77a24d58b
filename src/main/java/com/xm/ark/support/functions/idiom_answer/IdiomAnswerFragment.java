/*
 * Runs a question loop. initData asks IdiomAnswerController for a question, and showQuestion fills
 * the idiom text and up to four option views from the controller's options. A tap on an option
 * checks it and opens an IdiomResultDialog, and dismissing that dialog requests the next question.
 * The answering flag blocks further taps between a check and the next request. resultDialog holds
 * the single live dialog so it can be destroyed when replaced or when the fragment is destroyed.
 */
package com.xm.ark.support.functions.idiom_answer;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.base.BaseFragment;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.support.R;
import com.xm.ark.support.functions.idiom_answer.controller.IdiomAnswerController;
import com.xm.ark.support.functions.idiom_answer.data.AnswerResultData;
import com.xm.ark.support.functions.idiom_answer.view.IdiomAnswerRuleDialog;
import com.xm.ark.support.functions.idiom_answer.view.result_dialog.IdiomResultDialog;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.StringDecoder;

/**
 * 开心成语答题页：取题，选一个字补全成语，判题后弹出结果弹窗，关闭后取下一题
 */
public class IdiomAnswerFragment extends BaseFragment implements View.OnClickListener {

    /**
     * This order ties option view i to the i-th entry of the controller's options array, and its
     * length sizes optionViews.
     */
    public static final int[] OPTION_IDS = {R.id.idiom_option_1, R.id.idiom_option_2, R.id.idiom_option_3, R.id.idiom_option_4};

    public SceneAdPath adPath;
    public boolean showBackBtn;
    public TextView idiomText;
    public TextView tipText;
    public TextView[] optionViews = new TextView[OPTION_IDS.length];
    public IdiomResultDialog resultDialog;
    /**
     * Set true by a tap on an option and reset by requestQuestion, so repeated taps check only
     * once per question.
     */
    public boolean answering;

    public static IdiomAnswerFragment newInstance() {
        return new IdiomAnswerFragment();
    }

    public IdiomAnswerFragment showBackBtn(boolean showBackBtn) {
        this.showBackBtn = showBackBtn;
        return this;
    }

    public void setAdPath(SceneAdPath adPath) {
        this.adPath = adPath;
    }

    @Override
    public int getLayoutId() {
        return R.layout.scenesdk_idiom_answer_fragment;
    }

    @Override
    public void initView() {
        View backBtn = findViewById(R.id.idiom_back);
        // The back button is hidden, not removed, so it keeps its listener whichever way
        // showBackBtn is set.
        backBtn.setVisibility(showBackBtn ? View.VISIBLE : View.GONE);
        backBtn.setOnClickListener(this);
        findViewById(R.id.idiom_rule).setOnClickListener(this);
        idiomText = (TextView) findViewById(R.id.idiom_text);
        tipText = (TextView) findViewById(R.id.idiom_tip);
        for (int i = 0; i < OPTION_IDS.length; i++) {
            optionViews[i] = (TextView) findViewById(OPTION_IDS[i]);
            optionViews[i].setOnClickListener(this);
        }
    }

    @Override
    public void initData() {
        requestQuestion();
    }

    public final void requestQuestion() {
        // Resets the flag before the request goes out, so option taps are accepted again even if
        // the request then fails.
        answering = false;
        // Shows a decoded placeholder in the tip view while the request is pending.
        tipText.setText(StringDecoder.decode(""));
        IdiomAnswerController.getIns(getContext()).requestQuestion(new ICommonRequestListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject question) {
                showQuestion(question);
            }

            @Override
            public void onFail(String msg) {
                // Guards against a missing tip view; a null message falls back to a decoded
                // default string.
                if (tipText != null) {
                    tipText.setText(msg == null ? StringDecoder.decode("") : msg);
                }
            }
        });
    }

    public final void showQuestion(JSONObject question) {
        // Drops the question if there is no root view or no question came back, so a late callback
        // does not touch views that are gone.
        if (mRootView == null || question == null) {
            return;
        }
        // Clears the placeholder set by requestQuestion.
        tipText.setText("");
        idiomText.setText(question.optString(StringDecoder.decode("")));
        // Options come from the controller, not from the question object, so the controller must
        // hold them by the time onSuccess runs.
        JSONArray options = IdiomAnswerController.getIns(getContext()).getOptions();
        for (int i = 0; i < optionViews.length; i++) {
            // optString(i, null) gives null past the end of the array. With three options, for
            // instance, the fourth view becomes INVISIBLE and keeps its space in the layout.
            String option = options == null ? null : options.optString(i, null);
            optionViews[i].setText(option);
            optionViews[i].setVisibility(option == null ? View.INVISIBLE : View.VISIBLE);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.idiom_back) {
            if (getActivity() != null) {
                getActivity().finish();
            }
        } else if (id == R.id.idiom_rule) {
            new IdiomAnswerRuleDialog(getActivity()).show();
        } else if (!answering && v instanceof TextView) {
            answering = true;
            // The option's visible text is what is passed to checkAnswer.
            AnswerResultData result = IdiomAnswerController.getIns(getContext()).checkAnswer(((TextView) v).getText().toString());
            showResult(result);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public final void showResult(AnswerResultData result) {
        // With no activity, or a finishing one, no dialog opens; answering then stays true and no
        // next question is requested.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // Destroys any earlier dialog before replacing the reference, so only one result dialog is
        // held at a time.
        if (resultDialog != null) {
            resultDialog.destroy();
        }
        resultDialog = new IdiomResultDialog(getActivity());
        // Dismissal is what advances the loop; without this listener the page would stay on the
        // answered question.
        resultDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Skips the request once the root view is gone.
                if (mRootView != null) {
                    requestQuestion();
                }
            }
        });
        resultDialog.show(result, adPath);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the result dialog along with the fragment and clears the field, so a later call
        // cannot destroy it twice.
        if (resultDialog != null) {
            resultDialog.destroy();
            resultDialog = null;
        }
    }
}
