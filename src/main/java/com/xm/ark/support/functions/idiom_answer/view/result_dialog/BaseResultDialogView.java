/*
 * Base class for the result dialog's content views. The constructor inflates getLayRes() with no
 * parent and then calls initView(). Both run inside the base constructor before subclass field
 * initializers, so overrides must not rely on the subclass's own instance fields.
 */
package com.xm.ark.support.functions.idiom_answer.view.result_dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

/**
 * 结果弹窗内容视图的基类：按 getLayRes() 填充布局后 initView()
 */
public abstract class BaseResultDialogView implements IResultDialogView {

    private final Context context;
    private final View container;

    public BaseResultDialogView(Context context) {
        this.context = context;
        this.container = LayoutInflater.from(context).inflate(getLayRes(), null);
        initView();
    }

    public abstract int getLayRes();

    public abstract void initView();

    public Context getContext() {
        return context;
    }

    @Override
    public View getContainer() {
        return container;
    }

    /**
     * Searches only within the inflated container, not the window the view is later placed in.
     */
    public <T extends View> T findViewById(int id) {
        return container.findViewById(id);
    }
}
