/*
 * Sorts tabs by ascending index, returning 1 when o1's index is larger and -1 otherwise, including
 * ties.
 */
package unnamed

import com.obraren.tools.bean.MainTabBean

object MainTabComparator : Comparator<MainTabBean> {
    override fun compare(o1: MainTabBean, o2: MainTabBean): Int {
        return if (o1.index > o2.index) 1 else -1
    }
}
