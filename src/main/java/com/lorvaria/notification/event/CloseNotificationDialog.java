package com.lorvaria.notification.event;

/**
 * 推送弹窗关闭时通过 EventBus 发出的事件，收到后展示下一条待展示的推送
 */
public class CloseNotificationDialog {
}
