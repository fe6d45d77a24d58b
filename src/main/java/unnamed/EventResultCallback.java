/*
 * Callback with a single method that receives a non-null RefreshLayout.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface EventResultCallback {
    void onResult(@NonNull RefreshLayout refreshLayout);
}
