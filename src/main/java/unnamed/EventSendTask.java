/*
 * Runnable that captures an event name and its properties. When run, on whatever thread executes
 * it, it forwards them to EventSender.send.
 */
package unnamed;

import org.json.JSONObject;

/**
 * 在后台线程发送一条统计事件
 */
public final class EventSendTask implements Runnable {
    public final EventSender sender;
    public final String event;
    public final JSONObject properties;

    public EventSendTask(EventSender sender, String event, JSONObject properties) {
        this.sender = sender;
        this.event = event;
        this.properties = properties;
    }

    @Override
    public void run() {
        sender.send(event, properties);
    }
}
