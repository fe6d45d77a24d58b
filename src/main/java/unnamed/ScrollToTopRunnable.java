/*
 * Scrolls the weather fragment's list back to its first item. It does this only while the
 * fragment's activity exists and is neither finishing nor destroyed.
 */
package unnamed;

/**
 * <h1>上滑首列的方法</h1>
 */
public final class ScrollToTopRunnable implements Runnable {
    public final WeatherResponseCallback holder;
    public ScrollToTopRunnable(WeatherResponseCallback wrc){
        this.holder = wrc;
    }
    @Override
    public final void run() {
        //页面所在的Activity仍然有效时
        if (holder.fragment.getActivity() != null && !holder.fragment.getActivity().isDestroyed()
                && !holder.fragment.getActivity().isFinishing()) {
            //就把列表滚动到第一位置
            holder.fragment.recyclerView.scrollToPosition(0);
        }
    }
}
