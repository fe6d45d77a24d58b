/*
 * Asks for Android runtime permissions through a helper Activity and reports the outcome to a
 * PermissionCallback as a granted flag plus a denied-forever flag. The static
 * requestPermissionsIfNeeded answers at once when the device is below API 23 or every permission
 * is already held. Otherwise it stores the callback in a static field and launches this Activity
 * with the permission array as an extra. onCreate re-checks the permissions and asks the system
 * only for those still missing. onRequestPermissionsResult turns the grant results into one
 * callback call before finishing. The static field is the only link between caller and Activity,
 * so a second request made before the first finishes replaces the earlier callback.
 */
package com.xm.ark.adcore.web.appOffer.permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import unnamed.PermissionCallback;
import unnamed.StringDecoder;

// 申请权限的Activity
public class PermissionRequestActivity extends Activity {


    public static final String EXTRA_PERMISSIONS = StringDecoder.decode("");
    public String[] permissions;
    /**
     * Set by requestPermissionsIfNeeded and cleared after onRequestPermissionsResult reports. The
     * onCreate path that finds nothing missing calls it but leaves it set.
     */
    public static PermissionCallback callback;
    /**
     * Tags the system request. Results carrying any other code skip the callback, but they still
     * finish the Activity.
     */
    private static final int REQUEST_CODE = 10000;

    public static void requestPermissionsIfNeeded(Context context, String[] permissions,
            PermissionCallback callback) {

        // 说明系统版本小于api23，默认就是安装时候获取的权限了
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // Before API 23, permissions are granted at install time, so the result is granted and
            // never denied forever.
            callback.onResult(true, false);
            return;
        }

        // 检查是否已经获取了全部权限
        boolean allPermissionGranted = true;
        // The loop does not stop at the first missing permission; one missing entry is enough to
        // fall through and launch the Activity.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) !=
                    PackageManager.PERMISSION_GRANTED) {
                allPermissionGranted = false;
            }
        }
        if (allPermissionGranted) {

            callback.onResult(true, false);
            return;
        }

        PermissionRequestActivity.callback = callback;
        Intent intent = new Intent(context, PermissionRequestActivity.class);
        // NEW_TASK lets a non-Activity context such as the application start this Activity.
        // CLEAR_TOP removes any activities stacked above an existing instance.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Bundle bundle = new Bundle();
        bundle.putStringArray(EXTRA_PERMISSIONS, permissions);
        intent.putExtras(bundle);
        context.startActivity(intent);
        // Zero enter and exit animations make the launch look instant; only an Activity caller can
        // override its transition.
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(0, 0);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // 取消跳转动画
        overridePendingTransition(0, 0);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        permissions = getIntent().getStringArrayExtra(EXTRA_PERMISSIONS);
        // A missing or empty extra leaves nothing to ask, so the Activity closes without calling
        // back.
        if (permissions == null || permissions.length == 0) {
            finish();
            return;
        }

        // Permissions may have been granted between launch and now, so only those still missing
        // are requested. Example: with CAMERA held and RECORD_AUDIO missing, only RECORD_AUDIO is
        // sent.
        List<String> requestPermissions = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) !=
                    PackageManager.PERMISSION_GRANTED) {
                requestPermissions.add(permission);
            }
        }

        if (!requestPermissions.isEmpty()) {
            String[] realRequestPermission = new String[requestPermissions.size()];
            requestPermissions.toArray(realRequestPermission);
            // The answer arrives later in onRequestPermissionsResult with REQUEST_CODE; the
            // Activity stays open until then.
            ActivityCompat.requestPermissions(this, realRequestPermission, REQUEST_CODE);
        } else {
            if (callback != null) {
                callback.onResult(true, false);
            }
            finish();
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
            @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE) {

            boolean permissionDenied = false;
            // A single non-granted entry marks the whole request as denied.
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    permissionDenied = true;
                    break;
                }
            }
            if (permissionDenied) {
                boolean denyForever = false;
                if (callback != null) {
                    // The permissions and grantResults arrays are index-aligned, so index i pairs
                    // each permission with its own result.
                    for (int i = 0; i < permissions.length; i++) {
                        // 遍历被拒绝的权限，如果有任何一个权限早已弹出授权提示，选择拒绝，则返回的shouldShowRequestPermissionRationale为false
                        // 即说明用户点了总是拒绝,所以返回太久永远拒绝
                        if (grantResults[i] != PackageManager.PERMISSION_GRANTED && !ActivityCompat
                                .shouldShowRequestPermissionRationale(this, permissions[i])) {
                            // Example: a denied permission whose rationale check returns false
                            // gives onResult(false, true). A denial whose rationale is still true
                            // gives onResult(false, false).
                            denyForever = true;
                            break;
                        }
                    }
                    callback.onResult(false, denyForever);
                    // Clearing the static reference makes the callback fire at most once per
                    // stored request.
                    callback = null;
                }
            } else {
                if (callback != null) {
                    callback.onResult(true, false);
                    callback = null;
                }
            }
        }
        // Runs for every request code, so the Activity closes once the system answers.
        finish();
    }

    @Override
    @SensorsDataInstrumented
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only reports the new intent to the Sensors Data push auto-track helper; the permissions
        // field is not refreshed from it.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
