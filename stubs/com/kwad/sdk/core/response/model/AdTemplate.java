// Stand-in for com.kwad.sdk.core.response.model.AdTemplate (Kuaishou SDK, not served): the ads of one answer.
package com.kwad.sdk.core.response.model;

import java.util.ArrayList;
import java.util.List;

public class AdTemplate {

    public List<AdInfo> adInfoList = new ArrayList<>();
}
