/*
 * Long-click handler that copies an edit item's content text to the clipboard and then shows a
 * short toast; when the text is null, it copies nothing and shows no toast.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.xm.ark.debugtools.view.EditItemView;

public final class CopyOnLongClickListener implements View.OnLongClickListener {

  public final EditItemView itemView;

  public CopyOnLongClickListener(EditItemView itemView) {
    this.itemView = itemView;
  }

  @Override
  public final boolean onLongClick(View view) {
    CharSequence text = itemView.content.getText();
    if (text != null) {
      AppHelper.copyToClipboard(itemView.getContext(), text.toString());
      Toast.makeText(itemView.context, StringDecoder.decode(""), Toast.LENGTH_SHORT).show();
    }
    // Returning false marks the long click as not consumed, even after a copy.
    return false;
  }
}
