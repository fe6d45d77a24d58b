/*
 * Non-instantiable holder that only declares the empty ResultHandler interface.
 */
package unnamed;

/**
 * 自然量预判断
 */
public final class PrejudgeNatureHelper {
    private PrejudgeNatureHelper() {
    }

    /**
     * 预判断结果的处理方
     */
    public interface ResultHandler {
    }
}
