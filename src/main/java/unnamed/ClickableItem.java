/*
 * Contract for a list item that exposes an image, a label and a click handler.
 */
package unnamed;

import android.view.View;

public interface ClickableItem {
    void onItemClick(View view);

    String getImage();

    String getLabel();
}
