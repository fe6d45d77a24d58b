// Stand-in for com.kwad.sdk.api.KsImage (Kuaishou SDK, not served): an ad image; this stand-in has none.
package com.kwad.sdk.api;

public class KsImage {

    public String getImageUrl() {
        return "";
    }
}
