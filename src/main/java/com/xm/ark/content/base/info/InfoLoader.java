/*
 * Maps a channel id to the Fragment that shows that channel's news; SimpleLoader returns null for
 * every channel.
 */
package com.xm.ark.content.base.info;

import androidx.fragment.app.Fragment;

/**
 * 资讯加载器，按频道生成资讯页面
 */
public interface InfoLoader {

    Fragment loadFragment(String channelId);

    /**
     * 空实现
     */
    final class SimpleLoader implements InfoLoader {

        @Override
        public Fragment loadFragment(String channelId) {
            return null;
        }
    }
}
