/*
 * One news item: a title and a click handler for its view.
 */
package com.xm.ark.content.base.info;

import android.view.View;

/**
 * 一条资讯
 */
public interface InfoData {

    String getTitle();

    void onClick(View view);
}
