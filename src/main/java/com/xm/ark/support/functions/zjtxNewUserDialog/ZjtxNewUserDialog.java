/*
 * Activity shown as a new-user reward dialog. onCreate builds a ZjtxNewUserDialogBean from the
 * launching intent, preferring a JSON string extra over a serializable one, then shows its
 * red-packet title and exchange text. A tap on the close or open image reports a click event with
 * the bean's fields, and any click then finishes the activity. The Back key is swallowed, so the
 * two images are the only way out.
 */
package com.xm.ark.support.functions.zjtxNewUserDialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.base.BaseActivity;
import com.xm.ark.base.utils.toast.ToastUtils;
import com.xm.ark.support.R;
import com.xm.ark.support.functions.zjtxNewUserDialog.data.ZjtxNewUserDialogBean;

import java.util.HashMap;

import unnamed.EventReporter;
import unnamed.StringDecoder;

public class ZjtxNewUserDialog extends BaseActivity implements View.OnClickListener {

    public static final String CONFIG = StringDecoder.decode("");
    public static final String CONFIG_JSON_OBJECT = StringDecoder.decode("");
    public static final String CONFIG_STRING = StringDecoder.decode("");
    public ImageView closeView;
    public ImageView openView;
    public ZjtxNewUserDialogBean bean;

    @Override
    public void finish() {
        super.finish();
        // Zero enter and exit animations make the dialog vanish at once instead of playing the
        // default activity transition.
        overridePendingTransition(0, 0);
    }

    /**
     * Sends one event holding the clicked element's name plus the bean's reward, coin source and
     * title. It reads bean, so it depends on onCreate having set it.
     */
    public final void reportClick(String elementName) {
        HashMap<String, String> params = new HashMap<>();
        params.put(StringDecoder.decode(""), elementName);
        // The map holds only strings, so the reward is converted with String.valueOf first.
        params.put(StringDecoder.decode(""), String.valueOf(bean.getReward()));
        params.put(StringDecoder.decode(""), bean.getCoinFrom());
        params.put(StringDecoder.decode(""), bean.getFromTitle());
        EventReporter.getInstance(this).reportMap(StringDecoder.decode(""), params);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.sceneAdSdk_zjtx_new_user_close) {
            reportClick(StringDecoder.decode(""));
        } else if (v.getId() == R.id.sceneAdSdk_zjtx_new_user_open) {
            reportClick(StringDecoder.decode(""));
        }

        // Runs for every click, so the dialog closes after the report whichever listened view was
        // tapped.
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.sceneadsdk_zjtx_new_user_dialog);


        closeView = findViewById(R.id.sceneAdSdk_zjtx_new_user_close);
        TextView exchangeView = findViewById(R.id.sceneAdSdk_zjtx_new_user_exchange);
        openView = findViewById(R.id.sceneAdSdk_zjtx_new_user_open);

        Intent intent = getIntent();

        // The string extra is checked first, so when both extras are present the JSON string wins
        // and the serializable object is ignored.
        if (intent.getStringExtra(CONFIG_STRING) != null) {
            String bean = getIntent().getStringExtra(CONFIG_STRING);
            this.bean = JSON.parseObject(bean, ZjtxNewUserDialogBean.class);
        } else if (intent.getSerializableExtra(CONFIG_JSON_OBJECT) != null) {
            this.bean = (ZjtxNewUserDialogBean) intent.getSerializableExtra(CONFIG_JSON_OBJECT);
        } else {
            // With neither extra present, only a toast is shown. bean stays null, so the check
            // below finishes the activity.
            ToastUtils.makeText(this, StringDecoder.decode(""), Toast.LENGTH_LONG).show();
        }
        // This also catches the case where parsing the JSON yields null.
        if (bean == null) {
            finish();
        } else {
            TextView redpackTitleView = findViewById(R.id.sceneadAdSdk_redpack_title);
            redpackTitleView.setText(bean.getRedpackTitle());
            exchangeView.setText(bean.getExchange());

        }

        closeView.setOnClickListener(this);
        openView.setOnClickListener(this);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes Back so the system does not close the dialog. Every other key
        // goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
