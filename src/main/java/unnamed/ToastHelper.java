/*
 * Shows toasts through the utilcode ToastUtils helper, using a custom layout that holds an icon
 * and a message. A static initializer sets the toast gravity once, when the class first loads, so
 * it runs before any toast is shown.
 */
package unnamed;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.quavafen.wallpaper.R;

public class ToastHelper {

    static {
        int offset = (int) Utils.getApp().getResources().getDimension(R.dimen.base_dp_100);

        // The negative y offset lifts the toast above screen center by the base_dp_100 dimension,
        // in pixels.
        ToastUtils.make().setGravity(Gravity.CENTER, 0, -offset);
    }


    public static void showToast(String msg, int drawableRes) {
        View toastView =
                ((LayoutInflater) Utils.getApp().getSystemService(StringDecoder.decode("")))
                        .inflate(R.layout.widget_toast, null);
        ImageView ivIcon = (ImageView) toastView.findViewById(R.id.iv_icon);
        ivIcon.setVisibility(View.VISIBLE);
        ivIcon.setImageResource(drawableRes);
        TextView tvMsg = (TextView) toastView.findViewById(R.id.tv_msg);
        tvMsg.setText(msg);
        // The inflated view is passed as the toast's custom view, so its icon and text replace the
        // default toast content.
        ToastUtils.make().show(toastView);
    }
}
