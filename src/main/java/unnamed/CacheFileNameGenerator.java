package unnamed;

import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;

/**
 * 图片磁盘缓存的文件名：图片地址的 hashCode
 */
public class CacheFileNameGenerator extends HashCodeFileNameGenerator {
}
