/*
 * Stores an IntConsumer and passes it 0 during construction, reporting the starting progress once.
 */
package unnamed;

import com.annimon.stream.function.IntConsumer;

/**
 * 启动网页任务进度的计时：创建时即把起始值 0 交给 consumer
 */
public final class RefreshHelper {
    public final IntConsumer consumer;

    public RefreshHelper(IntConsumer consumer) {
        this.consumer = consumer;
        consumer.accept(0);
    }
}
