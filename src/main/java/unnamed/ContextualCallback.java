/*
 * Callback that receives a context, an item's index and the item.
 */
package unnamed;

import android.content.Context;

public interface ContextualCallback<I> {

  void onResult(Context ctx, int index, I item);
}
