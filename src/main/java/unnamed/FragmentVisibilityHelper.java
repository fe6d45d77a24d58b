/*
 * Holds three flags for deciding when a fragment loads its data lazily. firstLoad starts true, and
 * the other two start false until they are set.
 */
package unnamed;

import androidx.fragment.app.Fragment;

/**
 * 记录 Fragment 的可见状态，用于可见时只懒加载一次数据
 */
public class FragmentVisibilityHelper {
    public final Fragment fragment;
    /** Activity 是否已创建 */
    public boolean activityCreated;
    /** 当前是否对用户可见 */
    public boolean userVisible;
    /** 是否还没加载过数据 */
    public boolean firstLoad = true;

    public FragmentVisibilityHelper(Fragment fragment) {
        this.fragment = fragment;
    }
}
