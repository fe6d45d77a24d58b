package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner

/**
 * 取页面的 ViewModel
 */
fun <T : ViewModel> ViewModelStoreOwner.getViewModel(modelClass: Class<T>): T =
    StatsTracker.getViewModel(this, modelClass)
