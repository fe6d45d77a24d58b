/*
 * Base dialog that can inflate a layout on create and tracks started/stopped state in destroyed.
 * It logs, instead of throwing, exceptions from show and dismiss. It also owns a separate progress
 * dialog, created lazily and reused, which showLoadingDialog refuses to open once this dialog has
 * stopped.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.xm.ark.R;
import com.xm.ark.base.utils.log.LogUtils;
import com.xm.ark.utils.DialogUtils;

public class LoadingDialog2 extends Dialog {
    public static final String TAG = StringDecoder.decode("");
    public int layoutResId;
    public View mView;
    public boolean destroyed;
    public Activity activity;
    public Dialog loadingDialog;

    public LoadingDialog2(@NonNull Context context) {
        // Layout id 0 makes onCreate inflate nothing, leaving content to be set by the caller.
        this(context, R.style.SceneSdkCustomDialog, 0);
    }

    public LoadingDialog2(@NonNull Context context, int layoutResId) {
        this(context, R.style.SceneSdkCustomDialog, layoutResId);
    }

    public LoadingDialog2(@NonNull Context context, int themeResId, int layoutResId) {
        super(context, themeResId);
        // The cast requires an Activity; any other Context fails with ClassCastException here.
        activity = (Activity) context;
        this.layoutResId = layoutResId;
    }

    public Dialog createDialog() {
        return DialogUtils.createProcessDialog(activity);
    }

    @Override
    public void dismiss() {
        // An exception from dismissing, for example when the window is already gone, is logged and
        // dropped.
        try {
            super.dismiss();
        } catch (Exception e) {
            LogUtils.loge(TAG, e);
        }
    }

    public View getContentView() {
        return mView;
    }

    public void hideLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public boolean isDestroy() {
        return destroyed;
    }

    public boolean isLoadingDialogShow() {
        return loadingDialog != null && loadingDialog.isShowing();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only positive ids are inflated; the view has no parent for layout params.
        if (layoutResId > 0) {
            mView = LayoutInflater.from(getContext()).inflate(layoutResId, null);
            setContentView(mView);
        }
    }

    @Override
    public void onStart() {
        // destroyed is false from onStart until onStop, and also false before the first start
        // because that is the field default.
        destroyed = false;
        super.onStart();
    }

    @Override
    public void onStop() {
        destroyed = true;
        super.onStop();
    }

    @Override
    public void setContentView(@NonNull View view) {
        super.setContentView(view);
        // Keeps mView in step so getContentView also returns views set directly by callers.
        mView = view;
    }

    @Override
    public void show() {
        try {
            super.show();
        } catch (Exception e) {
            LogUtils.logd(TAG, e.getMessage());
        }

    }

    public void showLoadingDialog() {
        // After onStop no progress dialog is created or shown.
        if (destroyed) {
            return;
        }

        if (loadingDialog == null) {
            loadingDialog = createDialog();
        }

        // The showing check stops a second show of the reused progress dialog.
        if (!isLoadingDialogShow()) {
            loadingDialog.show();
        }
    }
}
