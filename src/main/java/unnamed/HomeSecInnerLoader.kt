package unnamed

import com.quavafen.wallpaper.realpage.home.LazyHomeSecInnerFrg
import com.scwang.smartrefresh.layout.api.RefreshLayout

class HomeSecInnerLoader(val fragment: LazyHomeSecInnerFrg) : EventCallback {
    override fun onEvent(event: RefreshLayout) {
        fragment.isLoaded = true

        fragment.loader.load(fragment.pageId, fragment.loader.pageSize, 20, fragment.type, fragment.pageIndex, fragment.category)
    }
}
