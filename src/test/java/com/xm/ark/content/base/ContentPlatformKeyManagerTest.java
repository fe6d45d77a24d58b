package com.xm.ark.content.base;

import static org.junit.Assert.assertEquals;

import com.xm.ark.content.base.model.ContentPlatform;
import com.xm.ark.content.base.model.ContentPlatformKey;
import com.xm.ark.content.base.model.ContentPlatformType;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The content platforms' keys: a key that the server delivers for a platform's page type takes the place of
 * the app's own key; a field that the server leaves empty keeps the app's own; the delivered keys are kept and read
 * back after a restart. (The platform and type names are erased, so only one platform's key is used here.)
 */
@RunWith(RobolectricTestRunner.class)
public class ContentPlatformKeyManagerTest {

    @After
    public void tearDown() {
        ContentPlatformKeyManager.instance = null;
    }

    @Test
    public void aDeliveredKeyReplacesTheAppsOwnAndIsKeptAcrossARestart() {
        ContentKeyConfig own = ContentKeyConfig.newBuilder()
                .csjAppId("own-app-id").csjPartner("own-partner").csjSecureKey("own-secure").build();
        assertEquals("own-app-id", own.getCsjAppId()); // nothing delivered yet

        ContentPlatformKey delivered = new ContentPlatformKey();
        delivered.appId = "server-app-id";
        delivered.appPartner = "";
        delivered.appSecureKey = "server-secure";
        Map<String, ContentPlatformKey> keys = new HashMap<>();
        keys.put(ContentPlatform.CSJ + ContentPlatformType.CONTENT, delivered);
        ContentPlatformKeyManager.getInstance().update(keys);

        assertEquals("server-app-id", own.getCsjAppId());
        assertEquals("server-secure", own.getCsjSecureKey());
        assertEquals("own-partner", own.getCsjPartner());

        ContentPlatformKeyManager.instance = null; // the app starts again and reads the kept keys
        assertEquals("server-app-id", own.getCsjAppId());
        assertEquals("own-partner", own.getCsjPartner());
    }
}
