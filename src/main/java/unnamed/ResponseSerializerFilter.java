/*
 * fastjson property pre-filter limited to the given class, which goes straight to
 * SimplePropertyPreFilter.
 */
package unnamed;

import com.alibaba.fastjson.serializer.SimplePropertyPreFilter;

/**
 * 上报数据的序列化过滤器，作用于上报对象自身的类
 */
public final class ResponseSerializerFilter extends SimplePropertyPreFilter {
    public ResponseSerializerFilter(Class<?> responseClass) {
        super(responseClass);
    }
}
