/*
 * Network controller used by WidgetApi.prepare; it inherits request building from
 * BaseNetController and supplies only its function name and a log tag.
 */
package com.xm.ark.support.functions.widget;

import android.content.Context;

import com.xm.ark.base.net.BaseNetController;

import unnamed.StringDecoder;

public class WidgetNetController extends BaseNetController {

    public final String logTag = getClass().getSimpleName();

    public WidgetNetController(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        return StringDecoder.decode("");
    }
}
