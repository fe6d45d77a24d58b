package unnamed;

import io.reactivex.disposables.Disposable;

/**
 * 资源释放管理类
 */
public interface DisposableManager {

    /**
     * 清除所有
     */
    void clear();

    /**
     * 加入清除组
     * @param d 要管理的 Disposable
     */
    void add(Disposable d);

}
