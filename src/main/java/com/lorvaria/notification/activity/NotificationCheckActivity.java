/*
 * Turns a JSON push message from the launch intent into a popup showing its title and content. The
 * static starter stores the JSON under KEY_PUSH_DATA and can launch from any Context. onCreate
 * finishes at once when the extra is empty or parses to null. Close just finishes, while a tap on
 * the body first opens the app's launcher activity. A real finish then posts
 * CloseNotificationDialog from onDestroy.
 */
package com.lorvaria.notification.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSON;
import com.lorvaria.notification.R;
import com.lorvaria.notification.bean.WeatherPushDataBean;
import com.lorvaria.notification.event.CloseNotificationDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import org.greenrobot.eventbus.EventBus;

import unnamed.AppHolder;
import unnamed.StringDecryptor;

/**
 * 定时天气推送的弹窗：展示一条推送的标题与内容，点击打开应用，关闭后通知展示下一条
 */
public class NotificationCheckActivity extends AppCompatActivity {
    public static final String KEY_PUSH_DATA = StringDecryptor.decrypt("");

    /**
     * @param context  为空时用应用的 Context 启动
     * @param pushData 推送内容 {@link WeatherPushDataBean.PushMsgDTO} 的 JSON
     */
    public static void startActivity(Context context, int styleId, int pushType, String pushData) {
        // A null context falls back to the application-wide context held by AppHolder.
        Context launchContext = context != null ? context : AppHolder.Holder.instance.getContext();
        Intent intent = new Intent(launchContext, NotificationCheckActivity.class);
        intent.putExtra(KEY_PUSH_DATA, pushData);
        // Needed because the launching context may not be an activity, and starting an activity
        // from a non-activity context requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        launchContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String pushData = getIntent().getStringExtra(KEY_PUSH_DATA);
        WeatherPushDataBean.PushMsgDTO pushMsg = TextUtils.isEmpty(pushData)
                ? null : JSON.parseObject(pushData, WeatherPushDataBean.PushMsgDTO.class);
        // Finishing before setContentView shows nothing, yet onDestroy still posts the close
        // event, so an unreadable push does not stall the ones after it.
        if (pushMsg == null) {
            finish();
            return;
        }
        setContentView(R.layout.activity_notification_check);
        ((TextView) findViewById(R.id.tv_title)).setText(pushMsg.getTitle());
        ((TextView) findViewById(R.id.tv_content)).setText(pushMsg.getContent());
        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        findViewById(R.id.container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Null when the package has no launcher activity; the popup then only closes.
                Intent launchIntent = getPackageManager().getLaunchIntentForPackage(getPackageName());
                if (launchIntent != null) {
                    startActivity(launchIntent);
                }
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Separates a real close from a destroy for a configuration change, so the event is posted
        // once per closed popup rather than on every recreation.
        if (isFinishing()) {
            EventBus.getDefault().post(new CloseNotificationDialog());
        }
    }
}
