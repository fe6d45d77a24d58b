package unnamed;

import androidx.annotation.NonNull;

public interface EventResultCallback {
    void onResult(@NonNull Event event);
}
