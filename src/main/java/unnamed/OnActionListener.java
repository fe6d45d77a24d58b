package unnamed;

/**
 * 壁纸详情页交给激励视频回调的动作监听，回调借它找到详情页
 */
public interface OnActionListener {
}
