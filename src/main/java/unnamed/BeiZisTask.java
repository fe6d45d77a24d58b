package unnamed;

/**
 * 定时闹钟到达时的任务（派发广告拦截器、上报事件），由 {@link AlarmTaskScheduler} 执行
 */
public class BeiZisTask implements AlarmTaskScheduler.TaskCallback {
}
