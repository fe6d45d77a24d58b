package unnamed;

import android.os.Handler;
import android.util.SparseArray;

/**
 * 按 int 键保存 Handler 的注册表
 */
public class HandlerRegistry implements HandlerHolder {
    public final SparseArray<Handler> handlers = new SparseArray<>();
}
