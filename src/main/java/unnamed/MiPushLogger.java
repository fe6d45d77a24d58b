/*
 * Forwards the push SDK's log lines to Logger.debug under the tag last passed to setTag.
 */
package unnamed;

import com.xiaomi.channel.commonutils.logger.LoggerInterface;
import com.xm.ark.support.functions.widget.Logger;

/**
 * 小米推送 SDK 的日志输出到应用日志
 */
public final class MiPushLogger implements LoggerInterface {
    public final PushProviderService owner;
    public String tag;

    public MiPushLogger(PushProviderService owner) {
        this.owner = owner;
    }

    @Override
    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public void log(String content) {
        Logger.debug(tag, content);
    }

    @Override
    public void log(String content, Throwable t) {
        // The throwable is joined by string concatenation, so only its toString text is logged,
        // not its stack trace.
        Logger.debug(tag, content + t);
    }
}
