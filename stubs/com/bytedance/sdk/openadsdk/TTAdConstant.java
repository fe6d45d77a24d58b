// Stand-in for com.bytedance.sdk.openadsdk.TTAdConstant (Pangle/CSJ SDK, not served).
package com.bytedance.sdk.openadsdk;

public interface TTAdConstant {

    int VERTICAL = 1;

    enum RitScenes {
        GAME_GIFT_BONUS
    }
}
