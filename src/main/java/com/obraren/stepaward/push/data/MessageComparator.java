/*
 * Sorts push messages by ascending passThrough, so 0 comes before 1. Equal values compare as 0, so
 * a stable sort keeps their order.
 */
package com.obraren.stepaward.push.data;

import java.util.Comparator;

/**
 * 推送消息排序：通知类消息（非透传）排在透传消息前面
 */
public class MessageComparator implements Comparator<PushMessageInfo> {

    @Override
    public int compare(PushMessageInfo first, PushMessageInfo second) {
        return Integer.compare(first.getPassThrough(), second.getPassThrough());
    }
}
