/*
 * Runnable that passes the stored content id to whichever service ComponentHolder returns when it
 * runs.
 */
package unnamed;

/**
 * 设置内容 id：组件服务就绪前先排队，就绪后执行
 */
public final class SetContentIdTask implements Runnable {
    public final String contentId;

    public SetContentIdTask(String contentId) {
        this.contentId = contentId;
    }

    @Override
    public void run() {
        ComponentHolder.getService().setContentId(contentId);
    }
}
