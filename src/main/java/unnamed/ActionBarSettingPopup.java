/*
 * Builds a fixed-width dropdown popup whose content is inflated from a settings layout when it is
 * constructed. Its show and dismiss calls are wrapped so that a failing window operation only
 * prints a stack trace. The buttons and adapter are public fields that other code fills in; the
 * constructor leaves them null and only prepares the item layout parameters.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.xm.ark.R;
import com.xm.ark.adcore.web.actionbarbutton.data.ActionBarButtonBean;

import java.util.List;

/**
 * Scenes 设置 PopupWindow
 */
public class ActionBarSettingPopup extends PopupWindow {

    public final Context context;
    public ViewGroup contentView;

    public List<ActionBarButtonBean> buttons;
    public ActionBarAdapter adapter;
    public ViewGroup.LayoutParams itemLayoutParams;

    public ActionBarSettingPopup(final Context context) {
        super(context.getResources().getDimensionPixelOffset(R.dimen.scenesdk_pop_setting_width),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        this.context = context;

        // Focusable lets the popup receive key events, such as back, while it is open.
        setFocusable(true);
        setOutsideTouchable(false);

        // On older platform versions, PopupWindow only handles back-key and outside-touch
        // dismissal when a background is set; an empty bitmap drawable meets that need without
        // drawing anything.
        setBackgroundDrawable(new BitmapDrawable());

        Resources resources = context.getResources();
        // Each row spans the popup's fixed width and takes its height from a dimension resource.
        itemLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                resources.getDimensionPixelOffset(R.dimen.scenesdk_pop_setting_item_height));

        LayoutInflater inflater = LayoutInflater.from(context);
        // The layout is inflated with a null parent, so the root layout params in the XML are not
        // applied; the popup's own width and wrap-content height set its size.
        contentView = (ViewGroup) inflater.inflate(R.layout.scenesdk_web_view_action_bar_setting_layout, null);

        setContentView(contentView);

    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        // Showing can throw when the anchor's window token is no longer valid, for example after
        // its activity has finished; the exception is printed and swallowed.
        try {
            super.showAsDropDown(anchor, xoff, yoff);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dismiss() {
        // Dismissing after the host window has gone can throw; the error is printed and ignored.
        try {
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
