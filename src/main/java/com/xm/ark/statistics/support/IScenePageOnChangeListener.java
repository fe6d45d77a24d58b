/*
 * Handles page changes for a ViewPager whose subclasses supply the current scene path and the
 * scene item for each position. Only page selection does any work; the two scroll callbacks are
 * empty.
 */
package com.xm.ark.statistics.support;

import androidx.viewpager.widget.ViewPager;

import com.xm.ark.base.common.ad.SceneAdPath;

import unnamed.SceneItem;

public abstract class IScenePageOnChangeListener
        implements ViewPager.OnPageChangeListener {
    public abstract SceneAdPath getScenePath();

    public abstract SceneItem getSceneAt(int position);

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // The scene is looked up for the newly selected page index before the path is read.
        SceneItem sceneItem = getSceneAt(position);
        SceneAdPath path = getScenePath();
        if (sceneItem != null) {
            throw null;
        }
        new SceneAdPath(path);
        throw null;
    }
}
