/*
 * Shows the widget guide dialog with optional custom image, texts and checkbox label. show turns a
 * Builder, or defaults when it is null, into a Serializable DialogBean and stores it in the
 * fragment arguments. onViewCreated reads the bean back and fills the views, keeping the layout's
 * own content for empty texts and non-positive image ids. onDismiss writes a stored flag when the
 * checkbox is ticked, then forwards the dismiss to the caller's listener.
 */
package com.xm.ark.support.functions.widget;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import java.io.Serializable;

import com.xm.ark.support.R;

import unnamed.StringDecoder;
import unnamed.WidgetGuideClickListener;
import unnamed.WidgetGuideCloseListener;

public class WidgetGuideDialog extends BaseDialog {
    private static final String KEY_DIALOG_BEAN = "dialog_bean";
    public CheckBox checkBox;
    public DialogBean dialogBean;

    public DialogInterface.OnDismissListener dismissListener;

    public static void show(FragmentManager fm, Builder builder, WidgetApi.CheckCallback dismissListener) {
        WidgetGuideDialog dialog = new WidgetGuideDialog();
        // A null builder gives a bean with null texts and image id 0, so every view keeps its
        // layout content.
        dialog.dialogBean = builder == null ? new DialogBean() : builder.build();
        Bundle args = new Bundle();
        // The bean goes into the arguments so it can be read back in onViewCreated, including
        // after the fragment is re-created.
        args.putSerializable(KEY_DIALOG_BEAN, dialog.dialogBean);
        dialog.setArguments(args);
        dialog.dismissListener = dismissListener;
        dialog.show(fm, WidgetGuideDialog.class.getSimpleName());
    }

    /**
     * Null or empty text leaves the view's existing text in place.
     */
    public final void setTextIfNotEmpty(String text, TextView textView) {
        if (!TextUtils.isEmpty(text)) {
            textView.setText(text);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        setCornerBkgEnable();
        return inflater.inflate(R.layout.dialog_widget_guide, container, false);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        Logger.logInfo(NewAppWidget.TAG, StringDecoder.decode(""));
        // checkBox is assigned in onViewCreated, so this reads the box from the view created
        // there; when ticked, it stores true.
        if (checkBox.isChecked()) {
            Logger.logInfo(NewAppWidget.TAG, StringDecoder.decode(""));
            WidgetSpUtil.getInstance(getContext()).prefs
                    .putBoolean(StringDecoder.decode(""), true);
        }
        // The caller's listener runs after the local handling, so the stored flag is already
        // written when it is notified.
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reads the bean from the arguments rather than the field, since the field is set only by
        // show.
        dialogBean = (DialogBean) requireArguments().getSerializable(KEY_DIALOG_BEAN);

        View contentView = view.findViewById(R.id.content_view);
        // A clickable view consumes touches, so taps on the content area are not passed on to its
        // parent.
        contentView.setClickable(true);

        int imgRes = dialogBean.getImgRes();
        // Resource id 0, the default, is skipped and the layout's image stays.
        if (imgRes > 0) {
            ImageView imageView = (ImageView) view.findViewById(R.id.iv_img);
            imageView.setImageResource(imgRes);
        }

        checkBox = (CheckBox) view.findViewById(R.id.checkbox);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        TextView tvDesc = (TextView) view.findViewById(R.id.tv_desc);
        TextView tvBtn = (TextView) view.findViewById(R.id.tv_btn);

        setTextIfNotEmpty(dialogBean.getTitle(), tvTitle);
        setTextIfNotEmpty(dialogBean.getDesc(), tvDesc);
        setTextIfNotEmpty(dialogBean.getBtnText(), tvBtn);
        // CheckBox extends TextView, so the same helper sets its label.
        setTextIfNotEmpty(dialogBean.getCheckBoxText(), checkBox);

        tvBtn.setOnClickListener(new WidgetGuideClickListener(this));

        view.findViewById(R.id.iv_close).setOnClickListener(new WidgetGuideCloseListener(this));

    }

    /**
     * Fluent setters; any field not set stays null, or 0 for imgRes.
     */
    public static final class Builder {
        public String title;
        public String desc;
        public String btnText;
        public String checkBoxText;
        public int imgRes;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setDesc(String desc) {
            this.desc = desc;
            return this;
        }

        public Builder setBtnText(String btnText) {
            this.btnText = btnText;
            return this;
        }

        public Builder setCheckBoxText(String checkBoxText) {
            this.checkBoxText = checkBoxText;
            return this;
        }

        public Builder setImgRes(int imgRes) {
            this.imgRes = imgRes;
            return this;
        }

        public DialogBean build() {
            return new DialogBean(this);
        }
    }

    /**
     * Serializable so it can be put into the arguments Bundle.
     */
    public static class DialogBean implements Serializable {
        public int imgRes;
        public String title;
        public String desc;
        public String btnText;
        public String checkBoxText;

        public DialogBean() {
            this.imgRes = 0;
            this.title = null;
            this.desc = null;
            this.btnText = null;
            this.checkBoxText = null;
        }

        public DialogBean(@NonNull Builder builder) {
            this.imgRes = builder.imgRes;
            this.title = builder.title;
            this.desc = builder.desc;
            this.btnText = builder.btnText;
            this.checkBoxText = builder.checkBoxText;
        }

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public int getImgRes() {
            return imgRes;
        }

        public String getBtnText() {
            return btnText;
        }

        public String getCheckBoxText() {
            return checkBoxText;
        }
    }
}
