/*
 * Immutable holder pairing a MultimapBuilder.o0O0Oo0 with an expected size, as a
 * MultimapBuilder.o0o0OOOo subtype. It adds no behavior of its own.
 */
package unnamed;

import com.google.common.collect.MultimapBuilder;

/**
 * 多集合的构造器的封装类
 */
public class MultimapBuilderWrapper extends MultimapBuilder.o0o0OOOo {
    // 构造器实例
    public final MultimapBuilder.o0O0Oo0 builder;
    // 预期大小
    public final int expectedSize;

    /**
     * 构造方法
     */
    public MultimapBuilderWrapper(MultimapBuilder.o0O0Oo0 builder, int expectedSize) {
        this.builder = builder;
        this.expectedSize = expectedSize;
    }

}
