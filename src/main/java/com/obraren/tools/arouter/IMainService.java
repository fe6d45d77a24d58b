/*
 * An ARouter provider contract whose implementation returns an Intent built from the given
 * Context.
 */
package com.obraren.tools.arouter;

import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IMainService extends IProvider {

    Intent createMainIntent(Context context);
}
