/*
 * Handles load-more on the refresh layout. It marks the fragment as loaded, then asks the
 * fragment's loader for data using the fragment's page id, page size, type, page index and
 * category.
 */
package unnamed

import com.quavafen.wallpaper.realpage.home.LazyHomeSecInnerFrg
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener

class HomeSecInnerLoader(val fragment: LazyHomeSecInnerFrg) : OnLoadMoreListener {
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        fragment.isLoaded = true

        // The literal 20 is passed alongside the loader's own pageSize.
        fragment.loader.load(fragment.pageId, fragment.loader.pageSize, 20, fragment.type, fragment.pageIndex, fragment.category)
    }
}
