/*
 * Supplies an edit row whose saved text is forwarded rather than stored: on save it opens
 * SplashTestActivity with the entered code as an intent extra. The default value and title are
 * decoded constants, and the dialog title and button label come from ISettingEditAdapter.
 */
package com.xm.ark.debug;

import android.content.Context;
import android.content.Intent;

import com.xm.ark.debugtools.model.subitem.DebugModelItemEditFac;

import unnamed.AdShowDebugHost;
import unnamed.StringDecoder;

public class SplashAdTestEdit extends DebugModelItemEditFac.DebugModelItemEdit.ISettingEditAdapter {
    
    public AdShowDebugHost host;
    
    public SplashAdTestEdit(AdShowDebugHost adShowDebugHost) {
        this.host = adShowDebugHost;
    }

    
    /**
     * 默认值
     *
     * @return
     */
    @Override
    public String defaultValue() {
        return StringDecoder.decode("");
    }
    
    /**
     * 当前设置项名称
     *
     * @return 设置项名称
     */
    @Override
    public String showTitle() {
        return StringDecoder.decode("");
    }
    
    /**
     * 改变之后回调
     *
     * @param context 上下文
     * @param code    改变后的code
     */
    @Override
    public boolean onChangeValue(Context context, String code) {
        // The boolean result tells SaveEditClickListener whether to copy the entered text into the
        // row. It is true only once startActivity has returned without throwing.
        try {
            int flag = SplashTestActivity.NONE;
            Intent intent =
                    new Intent(context, SplashTestActivity.class);
            intent.putExtra(StringDecoder.decode(""), code);
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
