package com.xm.ark.adcore.web.appOffer.permission;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The permission page tells its caller whether the user granted all, and if not, whether he said "never ask". */
@RunWith(RobolectricTestRunner.class)
public class PermissionRequestActivityTest {

    /** One permission granted and one denied but still askable is no "denied forever". */
    @Test
    public void aGrantedPermissionBesideAnAskableDeniedOneIsNoDenyForever() {
        Application app = ApplicationProvider.getApplicationContext();
        String granted = Manifest.permission.CAMERA;
        String denied = Manifest.permission.READ_CONTACTS;
        String[] both = {granted, denied};
        List<String> results = new ArrayList<>();
        PermissionRequestActivity.callback = (allGranted, denyForever) -> results.add(allGranted + "/" + denyForever);
        try {
            PermissionRequestActivity page = Robolectric.buildActivity(PermissionRequestActivity.class,
                    new Intent(app, PermissionRequestActivity.class)
                            .putExtra(PermissionRequestActivity.EXTRA_PERMISSIONS, both)).setup().get();
            // the user denied it once but may still be asked again
            shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(denied, true);

            page.onRequestPermissionsResult(10000, both,
                    new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});

            assertEquals("[false/false]", results.toString());
        } finally {
            PermissionRequestActivity.callback = null;
        }
    }
}
