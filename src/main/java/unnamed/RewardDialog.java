/*
 * Full-screen dialog that cannot be cancelled and shows one of three reward container views,
 * chosen from the excitation bean stored before show(). showDialog or showDialogWithFlag must set
 * the bean first, because onCreate reads it when building the content. The platform calls onCreate
 * only on the first show of a dialog instance, so a later call with a different bean does not
 * rebuild the view. reportExtras adds two values to a JSON extension string and dispatches the
 * result through SceneJumpHelper as a deep link.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.xm.ark.adcore.base.views.reward_dialog.CompleteRewardContainer;
import com.xm.ark.adcore.base.views.reward_dialog.CompleteRewardContainer2;
import com.xm.ark.adcore.base.views.reward_dialog.NoCompleteRewardContainer;
import com.xm.ark.base.beans.AdModuleExcitationBean;
import com.xm.ark.utils.StatusBarUtil;

import org.json.JSONObject;

public class RewardDialog extends LoadingDialog2 implements RewardDialogListener {
    /**
     * Set to false by showDialog and to the caller's choice by showDialogWithFlag.
     */
    public boolean closeOnFinish;
    public AdModuleExcitationBean excitationBean;

    public RewardDialog(Context context) {
        super(context);
        setCancelable(false);
    }

    public void showDialog(AdModuleExcitationBean excitationBean) {
        this.excitationBean = excitationBean;
        closeOnFinish = false;
        super.show();
    }

    public void showDialogWithFlag(AdModuleExcitationBean excitationBean, boolean isCloseOnFinish) {
        this.excitationBean = excitationBean;
        this.closeOnFinish = isCloseOnFinish;
        super.show();

    }

    /**
     * 向扩展信息中补充参数后分发跳转
     *
     * @param ext 扩展信息(JSON)
     */
    public void reportExtras(String ext) {
        // A null or empty ext dispatches nothing.
        if (TextUtils.isEmpty(ext)) {
            return;
        }

        Context context = getContext();
        String firstParam = StringDecoder.decode("");
        String secondParam = StringDecoder.decode("");

        String returnStr = ext;
        try {
            JSONObject jsonObject = new JSONObject(ext);

            // The nested object is reused if present, otherwise created and attached under the
            // same key before the two values are put into it.
            JSONObject parentObject = jsonObject.optJSONObject(StringDecoder.decode(""));
            if (parentObject == null) {
                parentObject = new JSONObject();
                jsonObject.put(StringDecoder.decode(""), parentObject);
            }

            parentObject.put(StringDecoder.decode(""), firstParam);
            parentObject.put(StringDecoder.decode(""), secondParam);
            returnStr = jsonObject.toString();
        } catch (Exception e) {
            // On a parse or put failure returnStr still holds the original ext, so the deep link
            // is dispatched unchanged.
            e.printStackTrace();
        }

        Application application = AppHolder.application;
        SceneJumpHelper.dispatchDeepLink(context, returnStr);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ExcitationViewHolder holder;
        // A bean with no usable awards left (count 0 or below) gets a complete container,
        // CompleteRewardContainer2 when its bounced style is 1; a null bean or a positive count
        // gets NoCompleteRewardContainer.
        if (excitationBean != null && excitationBean.getUsableAwardCount() <= 0) {
            if (excitationBean.getBouncedStyle() == 1) {
                holder = new CompleteRewardContainer2(getContext(), null, this);
            } else {
                holder = new CompleteRewardContainer(getContext(), null, this);
            }
        } else {
            holder = new NoCompleteRewardContainer(getContext(), null, this);
        }
        setContentView((ViewGroup) holder.mRootView);
        // bindData receives the bean even when it is null, the case that selected
        // NoCompleteRewardContainer.
        holder.bindData(excitationBean);
        Window window = getWindow();
        // The window is stretched to match its parent in both directions; the status bar styling
        // is applied before the attributes are written back.
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        StatusBarUtil.translateDialog(window);
        window.setAttributes(params);

    }
}
