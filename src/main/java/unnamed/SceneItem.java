package unnamed;

/**
 * 场景页面（ViewPager 的一页）
 */
public class SceneItem {
}
