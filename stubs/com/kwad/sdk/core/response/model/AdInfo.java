// Stand-in for com.kwad.sdk.core.response.model.AdInfo (Kuaishou SDK, not served): the facts of one ad.
package com.kwad.sdk.core.response.model;

public class AdInfo {
}
