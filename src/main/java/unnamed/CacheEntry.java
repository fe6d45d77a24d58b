/*
 * Wraps a cached AdLoader together with the time it was cached, stamps that time on the loader,
 * and gives cache entries a sort order in which "smaller" entries rank first. isExpired measures
 * age against the loader's expiry in minutes.
 */
package unnamed;

import android.os.SystemClock;

import com.xm.ark.adcore.ad.loader.AdLoader;

public class CacheEntry implements Comparable {

    public final long cacheTime;
    public final AdLoader loader;

    /**
     * The time has to come from SystemClock.elapsedRealtime, because isExpired subtracts it from
     * that clock.
     */
    public CacheEntry(AdLoader loader, long time) {
        this.loader = loader;
        this.cacheTime = time;
        this.loader.setCacheTime(time);
    }

    @Override
    public int compareTo(Object obj) {
        // The same loader compares equal. When both entries are in the same pool, higher ecpm
        // ranks first; equal ecpm falls through to the later rules.
        CacheEntry rhs = (CacheEntry) obj;
        if (loader == rhs.loader) {
            return 0;
        }

        // 情况1，两者都来自广告位共享缓存池时，按ecpm从高到低排序
        if (loader.isAdCodeSharePoolCache()) {
            if (rhs.loader.isAdCodeSharePoolCache()) {
                if (loader.getEcpm() > rhs.loader.getEcpm()) {
                    return -1;
                }
                if (loader.getEcpm() < rhs.loader.getEcpm()) {
                    return 1;
                }
            }
        }

        // 情况2，两者都来自高价格缓存池时，按ecpm从高到低排序
        if (loader.isHighEcpmPoolCache()) {
            if (rhs.loader.isHighEcpmPoolCache()) {
                if (loader.getEcpm() > rhs.loader.getEcpm()) {
                    return -1;
                }
                if (loader.getEcpm() < rhs.loader.getEcpm()) {
                    return 1;
                }
            }
        }

        // 情况3，任一方没有优先级时，按ecpm从高到低排序
        if (loader.getPriorityS() == 0 || rhs.loader.getPriorityS() == 0) {
            if (loader.getEcpm() > rhs.loader.getEcpm()) {
                return -1;
            }
            if (loader.getEcpm() < rhs.loader.getEcpm()) {
                return 1;
            }
        }

        // Otherwise the lower priorityS ranks first, then the lower weightL, and hashCode breaks
        // the remaining ties; distinct loaders compare as 0 only when their hashes collide.
        if (loader.getPriorityS() < rhs.loader.getPriorityS()) {
            return -1;
        } else if (loader.getPriorityS() > rhs.loader.getPriorityS()) {
            return 1;
        } else {
            if (loader.getWeightL() < rhs.loader.getWeightL()) {
                return -1;
            }
            if (loader.getWeightL() > rhs.loader.getWeightL()) {
                return 1;
            }
            // 优先级与权重都相同时比较hashCode
            return Integer.compare(loader.hashCode(), rhs.loader.hashCode());
        }
    }

    public boolean isExpired() {
        // The expiry is in minutes. For example, 30 minutes becomes 1,800,000 ms, and the entry
        // expires once its age reaches that; an expiry of 0 means it has expired immediately.
        return SystemClock.elapsedRealtime() - cacheTime >= loader.getCacheExpireTime() * 60L * 1000L;
    }

    @Override
    public String toString() {
        return StringHelper.appendAndBuild(new StringBuilder().append(StringDecoder.decode(""))
                .append(loader.getPriorityS())
                .append(StringDecoder.decode(""))
                .append(loader.getWeightL())
                .append(StringDecoder.decode(""))
                .append(loader.getPositionId())
                .append(StringDecoder.decode(""))
                .append(loader.getSource().getSourceType())
                .append(StringDecoder.decode(""))
                .append(loader.getEcpm())
                .append('}')
                .append(StringDecoder.decode("")),
                loader.getTargetWorker() == null ? "" : loader.getTargetWorker().getNormalCacheKey(), "");
    }
}
