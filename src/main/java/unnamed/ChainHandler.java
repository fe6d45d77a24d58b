package unnamed;

import android.content.Context;

public abstract class ChainHandler {
    public ChainHandler nextHandler;

    /**
     * 是否能处理，并处理链接
     *
     * @param context 环境
     * @param data    链接数据
     * @return 是否处理成功
     */
    public boolean handle(Context context, String data) {
        boolean success;
        if (canHandle(context, data)) {//尝试自身处理
            success = true;//处理成功
        } else if (nextHandler != null) {//进行链处理
            success = nextHandler.handle(context, data);//取下一个链的处理
        } else {
            success = false;//处理失败
        }
        return success;
    }

    /**
     * 判断是否能处理的方法
     *
     * @param context 环境
     * @param data    链接
     * @return 是否能处理
     */
    public abstract boolean canHandle(Context context, String data);
}
