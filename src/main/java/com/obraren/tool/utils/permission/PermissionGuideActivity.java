/*
 * Dim overlay activity with explanatory text at the top, which also requests one permission and
 * reports the result. start stores the callback in a static field because a callback cannot travel
 * in an Intent. onCreate moves the callback into a forwarder and clears the field. The granted or
 * denied lists then go through that forwarder and the activity finishes. With no permission extra,
 * the page only shows the text and closes on a tap anywhere.
 */
package com.obraren.tool.utils.permission;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.PermissionUtils;

import java.util.ArrayList;
import java.util.List;

import unnamed.PermissionResultForwarder;

/**
 * 权限引导页：在页面顶部显示申请权限的说明文字，同时申请权限，结果交给调用方的 Callback；
 * 只传说明文字时只显示说明，点击任意位置关闭
 */
public class PermissionGuideActivity extends AppCompatActivity {

    /**
     * Intent extra keys, public so other code can build the intent itself.
     */
    public static final String EXTRA_GUIDE_TEXT = "extra_guide_text";
    public static final String EXTRA_PERMISSION = "extra_permission";

    public interface Callback {
        /**
         * @param allGranted 是否全部允许
         * @param granted    允许的权限
         * @param denied     拒绝的权限
         */
        void onResult(boolean allGranted, List<String> granted, List<String> denied);
    }

    /**
     * 等待结果的回调（回调无法放进Intent）
     */
    public static Callback pendingCallback;

    /**
     * Only one callback is held at a time; a second start before onCreate replaces the first.
     */
    public static void start(Activity activity, String guideText, Callback callback, String permission) {
        pendingCallback = callback;
        Intent intent = new Intent(activity, PermissionGuideActivity.class);
        intent.putExtra(EXTRA_GUIDE_TEXT, guideText);
        intent.putExtra(EXTRA_PERMISSION, permission);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String guideText = getIntent().getStringExtra(EXTRA_GUIDE_TEXT);
        String permission = getIntent().getStringExtra(EXTRA_PERMISSION);

        FrameLayout root = new FrameLayout(this);
        // Translucent black behind the white text strip dims whatever shows through.
        root.setBackgroundColor(Color.parseColor("#66000000"));
        TextView guideView = new TextView(this);
        guideView.setText(guideText);
        guideView.setTextColor(Color.parseColor("#333333"));
        guideView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        guideView.setBackgroundColor(Color.WHITE);
        // 16dp converted to pixels and truncated, used on all four sides.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        guideView.setPadding(padding, padding, padding, padding);
        root.addView(guideView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        setContentView(root);

        // TextUtils.isEmpty treats null and an empty extra alike, both as text-only mode.
        if (TextUtils.isEmpty(permission)) {
            root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            return;
        }
        // The callback is captured before the static field is cleared, so it will not be reused.
        final PermissionResultForwarder forwarder = new PermissionResultForwarder(pendingCallback);
        pendingCallback = null;
        // Uses the utility library's permission request; exactly one of the two methods below
        // reports, then the activity finishes.
        PermissionUtils.permission(permission).callback(new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(@NonNull List<String> granted) {
                // Passes an empty denied list so the receiver never gets null.
                forwarder.onResult(true, granted, new ArrayList<String>());
                finish();
            }

            @Override
            public void onDenied(@NonNull List<String> deniedForever, @NonNull List<String> denied) {
                // The denied list holds plain denials first, then the permanently denied ones, so
                // the callback cannot tell them apart.
                List<String> allDenied = new ArrayList<>(denied);
                allDenied.addAll(deniedForever);
                forwarder.onResult(false, new ArrayList<String>(), allDenied);
                finish();
            }
        }).request();
    }
}
