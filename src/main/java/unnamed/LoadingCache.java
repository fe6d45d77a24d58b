package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.collect.ImmutableMap;

import java.util.concurrent.ExecutionException;

/**
 * 缓存处理类
 * @param <K> 缓存的键
 * @param <V> 与这个缓存相关联的值
 */
@GwtCompatible
public interface LoadingCache<K, V> extends CacheBase<K, V>, ConvertFunction<K, V> {
    /**
     * 给定键的值
     * @param key 值的键
     * @return 与键相对应的值
     * @throws ExecutionException 获取值时出现问题
     */
    V get(K key) throws ExecutionException;

    /**
     * 给定键的值
     */
    @Deprecated
    @Override
    V apply(K key);

    /**
     * 从缓存中返回与{@code key}关联的值
     * @param key 值的键
     * @return 与键相对应的值
     */
    V getUnchecked(K key);

    /**
     * 将获取到的所有键的键值对信息返回
     * @param keys 获取的键
     * @return 映射
     * @throws ExecutionException 获取值时出现问题
     */
    ImmutableMap<K, V> getAll(Iterable<? extends K> keys) throws ExecutionException;

    /**
     * 刷新给定键的值
     * @param key 键
     */
    void refresh(K key);
}
