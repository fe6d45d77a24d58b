/*
 * Centered, title-less dialog that lists ExpandItem choices in a RecyclerView through a
 * ChangeItemAdapter. Its close and save controls are wired to DiscardSelectClickListener and
 * SaveSelectClickListener, each given this dialog. Pressing back also clears the adapter's
 * selection.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.xm.ark.debugtools.R;
import com.xm.ark.debugtools.adapter.ChangeItemAdapter;
import com.xm.ark.debugtools.dialog.DiscardSelectClickListener;
import com.xm.ark.debugtools.dialog.SaveSelectClickListener;
import com.xm.ark.debugtools.model.subitem.ExpandItem;

import java.util.List;

/**
 * 展开子项选择的弹窗
 */
public class ExpandItemSelectDialog extends Dialog {
    public Context context;
    public ImageView closeButton;
    public RecyclerView contentList;
    public View contentView;
    public TextView saveButton;
    public TextView titleView;
    public ChangeItemAdapter adapter;
    public List<ExpandItem> items;
    /**
     * Not assigned in this class.
     */
    public Callback2 listener;

    /**
     * 回调
     */
    public interface Callback2 {
    }

    @Override
    public void onBackPressed() {
        // Besides the default back handling, this clears the adapter's current selection when an
        // adapter exists.
        super.onBackPressed();
        if (adapter != null) {
            adapter.clearSelection();
        }
    }

    /**
     * 弹窗
     */
    public ExpandItemSelectDialog(Context context, String text, List<ExpandItem> list) {
        super(context, R.style.NormalDialogStyle);
        this.items = list;
        this.context = context;

        // Must come before setContentView, because Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        contentView = View.inflate(context, R.layout.dialog_select, null);

        Window dialogWindow = getWindow();
        // Zero decor padding, wrap-content size and center gravity make the window fit the
        // inflated layout in the middle of the screen.
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = dialogWindow.getAttributes();
        attributes.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(attributes);

        // The same window attributes double as the content view's layout params, so the root view
        // is also sized wrap-content.
        setContentView(contentView, attributes);
        titleView = (TextView) contentView.findViewById(R.id.tv_title);
        closeButton = (ImageView) contentView.findViewById(R.id.iv_close);
        saveButton = (TextView) contentView.findViewById(R.id.tv_save);
        contentList = (RecyclerView) contentView.findViewById(R.id.rlv_content);
        saveButton.setText(StringDecoder.decode(""));
        contentList.setLayoutManager(new LinearLayoutManager(this.context));
        // The adapter is built from the list passed to the constructor.
        adapter = new ChangeItemAdapter(this.items);
        contentList.setAdapter(adapter);

        // Both listeners receive this dialog so they can act on it and its adapter.
        closeButton.setOnClickListener(new DiscardSelectClickListener(this));
        saveButton.setOnClickListener(new SaveSelectClickListener(this));
        titleView.setText(text);
    }
}
