package unnamed

import com.quavafen.wallpaper.realpage.home.LazyHomeSecInnerFrg

class HomeSecInnerLoader(val fragment: LazyHomeSecInnerFrg) : EventCallback {
    override fun onEvent(event: Event) {
        fragment.isLoaded = true

        fragment.loader.load(fragment.pageId, fragment.loader.pageSize, 20, fragment.type, fragment.pageIndex, fragment.category)
    }
}
