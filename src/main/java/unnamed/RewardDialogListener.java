package unnamed;

/**
 * 激励弹窗内容区的宿主（RewardDialog）：内容区的按钮通过它关闭弹窗或分发推荐跳转
 */
public interface RewardDialogListener {
}
