package unnamed;

import java.util.Objects;

public final class NullTargetTask implements Runnable {

    public final TaskHolder holder;
    public final int firstValue;
    public final int secondValue;

    public NullTargetTask(TaskHolder taskHolder, int firstValue, int secondValue) {
        this.holder = taskHolder;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    @Override
    public final void run() {
        Objects.requireNonNull(this.holder);
        throw null;
    }
}
