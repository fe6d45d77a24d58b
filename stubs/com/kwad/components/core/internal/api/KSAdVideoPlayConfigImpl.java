// Stand-in for com.kwad.components.core.internal.api.KSAdVideoPlayConfigImpl (Kuaishou SDK, not served): how a native
// ad's video plays.
package com.kwad.components.core.internal.api;

public class KSAdVideoPlayConfigImpl {

    private boolean videoSoundEnable = true;

    public void setVideoSoundEnable(boolean enable) {
        videoSoundEnable = enable;
    }
}
