package unnamed;

/**
 * 下载服务在独立进程时的下载引擎：下载库的服务代理按配置连接独立进程的服务，所以同样经它通信
 */
public class AlternateEngine extends DefaultEngine {
}
