/*
 * Base for the views of a reward page: a subclass names its layout and binds an
 * AdModuleExcitationBean, while this class inflates the layout once and offers typed view lookup
 * inside it.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

import com.xm.ark.base.beans.AdModuleExcitationBean;

/**
 * 激励页不同姿势的方法统一配置
 *
 */
public abstract class ExcitationViewHolder {

    public RewardDialogListener listener;
    public final View mRootView;

    public ExcitationViewHolder(Context context, ViewGroup rootView, RewardDialogListener excitationAdListener) {
        this.listener = excitationAdListener;
        // getLayoutId() runs from this constructor, before subclass fields are set, so it must not
        // depend on them; rootView only supplies layout params, as attachToRoot is false.
        mRootView = LayoutInflater.from(context).inflate(getLayoutId(), rootView,
                false);
    }

    @LayoutRes
    public abstract int getLayoutId();

    public abstract void bindData(AdModuleExcitationBean data);

    /**
     * 根据 id查找控件
     *
     * @param id id
     * @param <T> view
     *
     * @return view
     */
    public <T extends View> T findView(@IdRes int id) {
        if (mRootView == null) {
            return null;
        }
        return mRootView.findViewById(id);
    }

}
