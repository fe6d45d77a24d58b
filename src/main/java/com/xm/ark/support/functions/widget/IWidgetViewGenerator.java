/*
 * Adds to the lifecycle callbacks a factory for the RemoteViews the host app supplies for its
 * widget.
 */
package com.xm.ark.support.functions.widget;

import android.content.Context;
import android.widget.RemoteViews;

/**
 * 宿主提供的小部件视图
 */
public interface IWidgetViewGenerator extends IWidgetCallback {

    RemoteViews generateWidgetView(Context context);
}
