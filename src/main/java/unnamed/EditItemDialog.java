/*
 * A centered dialog with a title, a text input, a close icon and a save button, built from the
 * dialog_edit layout. The constructor does all the setup. It drops the window title, sizes the
 * window to wrap its content and binds the views. It then hands the close and save clicks to
 * listener classes that each receive this dialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.xm.ark.debugtools.R;
import com.xm.ark.debugtools.dialog.DiscardEditClickListener;
import com.xm.ark.debugtools.dialog.SaveEditClickListener;

/**
 * 编辑项的输入弹窗
 */
public class EditItemDialog extends Dialog {
    public Context context;
    public View contentView;
    public TextView titleView;
    public ImageView closeButton;
    public TextView saveButton;
    public EditText input;
    public Callback callback;

    /**
     * 保存回调
     */
    public interface Callback {
    }

    public EditItemDialog(Context context, String title) {
        super(context, R.style.NormalDialogStyle);
        this.context = context;

        // requestWindowFeature has to run before any content is added, or Android throws, so the
        // no-title request comes before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        contentView = View.inflate(context, R.layout.dialog_edit, null);

        Window dialogWindow = getWindow();
        // Clearing the decor view's padding lets the content reach the window edges instead of
        // keeping the theme's inset.
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = dialogWindow.getAttributes();
        attributes.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(attributes);

        // The window's params are reused as the content's layout params, so the content also wraps
        // its size.
        setContentView(contentView, attributes);
        titleView = contentView.findViewById(R.id.tv_title);
        closeButton = contentView.findViewById(R.id.iv_close);
        saveButton = contentView.findViewById(R.id.tv_save);
        input = contentView.findViewById(R.id.et_input);
        saveButton.setText(StringDecoder.decode(""));

        closeButton.setOnClickListener(new DiscardEditClickListener(this));
        saveButton.setOnClickListener(new SaveEditClickListener(this));
        titleView.setText(title);
    }
}
