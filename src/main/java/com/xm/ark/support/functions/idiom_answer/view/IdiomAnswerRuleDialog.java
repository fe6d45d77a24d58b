/*
 * Shows the quiz rules in a translucent dialog. onCreate sets the layout, fills the rule text from
 * a decoded string, and gives the close view a click listener built around this dialog.
 */
package com.xm.ark.support.functions.idiom_answer.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.xm.ark.support.R;

import unnamed.RuleDialogClickListener;
import unnamed.StringDecoder;

/**
 * 开心成语的规则说明
 */
public class IdiomAnswerRuleDialog extends Dialog {

    public IdiomAnswerRuleDialog(Context context) {
        super(context, R.style.TranslucentDialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scenesdk_idiom_rule_dialog);
        // findViewById finds these views only after setContentView has run, so these lines must
        // stay below it.
        TextView ruleText = findViewById(R.id.idiom_rule_content);
        ruleText.setText(StringDecoder.decode(""));
        findViewById(R.id.idiom_rule_close).setOnClickListener(new RuleDialogClickListener(this));
    }
}
