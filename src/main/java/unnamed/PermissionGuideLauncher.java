/*
 * Runnable that opens PermissionGuideActivity from the given activity and passes the guide text as
 * an intent extra.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.obraren.tool.utils.permission.PermissionGuideActivity;

public final class PermissionGuideLauncher implements Runnable {

    public final FragmentActivity activity;

    public final String guideText;

    @Override
    public final void run() {
        Activity targetActivity = this.activity;
        String keyBundle = PermissionGuideActivity.EXTRA_GUIDE_TEXT;
        // The target activity serves as the Intent's context, so the guide screen starts in that
        // activity's task.
        Intent intent = new Intent(targetActivity, PermissionGuideActivity.class);
        intent.putExtra(PermissionGuideActivity.EXTRA_GUIDE_TEXT, this.guideText);
        targetActivity.startActivity(intent);
    }

    /**
     * Captures the launching activity and the guide text for use when run executes.
     */
    public PermissionGuideLauncher(FragmentActivity fragmentActivity, String str) {
        this.activity = fragmentActivity;
        this.guideText = str;
    }
}
