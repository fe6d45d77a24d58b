package unnamed;

/**
 * 宿主提供当前所处的步骤（新手引导等），网页通过 getCurrentStep 读取
 */
public interface StepHandler<T> {

    T get();
}
