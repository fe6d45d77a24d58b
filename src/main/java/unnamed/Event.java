package unnamed;

/**
 * 下拉刷新控件（SmartRefreshLayout 的 RefreshLayout），作为刷新、加载更多等回调的参数
 */
public interface Event {
}
