/*
 * Declares a visibility setter and a Context getter for implementers.
 */
package unnamed;

import android.content.Context;

public interface ContextHost {

    void setVisibleState(boolean isVisibleToUser);

    Context getContext();
}
