package unnamed;

/**
 * 描述匹配的待安装任务：同样安装下载好的安装包
 */
public final class MatchedTaskAction extends GeneralTaskAction {
}
