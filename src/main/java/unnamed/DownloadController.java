package unnamed;

/**
 * 网页下载任务的控制器（实现为 DownloadManager2），由安装广播接收器持有
 */
public interface DownloadController {
}
